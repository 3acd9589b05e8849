package cc.brilatix.launcherresolver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.net.spi.InetAddressResolver;
import java.net.spi.InetAddressResolverProvider;
import java.util.stream.Stream;

public final class MineTownResolverProvider extends InetAddressResolverProvider {
    private static final String MINE_TOWN_HOST = "town-main.example";

    private static final String MINE_TOWN_SRV_TARGET = "server.town-main.example";

    private static final String MINE_TOWN_FALLBACK_HOST = "town-backup.example";

    private static final String MINE_TOWN_FALLBACK_SRV_TARGET = "server.town-backup.example";

    /**
     * Read on every forward lookup, so changes to it take effect without rebuilding the resolver;
     * entries are comma-separated and trimmed.
     */
    private static final String CONFIGURED_HOSTS_PROPERTY = "minetown.launcher.hosts";

    private static final byte[] LOOPBACK = new byte[] {127, 0, 0, 1};

    @Override
    public InetAddressResolver get(final Configuration configuration) {
        final InetAddressResolver builtin = configuration.builtinResolver();
        return new InetAddressResolver() {
            @Override
            public Stream<InetAddress> lookupByName(final String host, final LookupPolicy lookupPolicy)
                throws UnknownHostException {
                if (isMineTownHost(host)) {
                    // getByAddress keeps the requested name on the returned address, so callers
                    // still see the host they asked for.
                    return Stream.of(InetAddress.getByAddress(host, LOOPBACK));
                }

                return builtin.lookupByName(host, lookupPolicy);
            }

            @Override
            public String lookupByAddress(final byte[] addr) throws UnknownHostException {
                return builtin.lookupByAddress(addr);
            }
        };
    }

    private static boolean isMineTownHost(final String host) {
        // Comparisons ignore case, so "Town-Main.Example" also maps to loopback.
        if (MINE_TOWN_HOST.equalsIgnoreCase(host)
            || MINE_TOWN_SRV_TARGET.equalsIgnoreCase(host)
            || MINE_TOWN_FALLBACK_HOST.equalsIgnoreCase(host)
            || MINE_TOWN_FALLBACK_SRV_TARGET.equalsIgnoreCase(host)) {
            return true;
        }

        // An unset property yields the empty string, which splits into one blank entry that is
        // then skipped.
        for (final String entry : System.getProperty(CONFIGURED_HOSTS_PROPERTY, "").split(",")) {
            if (!entry.isBlank() && entry.trim().equalsIgnoreCase(host)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String name() {
        return "MineTownLauncherResolver";
    }
}
