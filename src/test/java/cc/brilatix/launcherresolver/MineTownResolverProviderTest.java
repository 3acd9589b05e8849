package cc.brilatix.launcherresolver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.InetAddress;
import java.net.UnknownHostException;
import org.junit.jupiter.api.Test;

// InetAddress caches answers, failures included, so each case looks up names no other case uses.
class MineTownResolverProviderTest {
    private static String address(final String host) throws UnknownHostException {
        return InetAddress.getByName(host).getHostAddress();
    }

    @Test
    void mineTownNamesAnswerLoopbackInAnyCase() throws Exception {
        for (final String host : new String[] {"Town-Main.example", "SERVER.town-main.EXAMPLE",
            "town-BACKUP.example", "Server.Town-Backup.Example"}) {
            assertEquals("127.0.0.1", address(host));
        }
    }

    @Test
    void configuredHostsAreReadOnEveryLookup() throws Exception {
        // A lookup before the property is set shows that the list is read on each lookup, not
        // once.
        address("town-main.example");
        // The blank entry, the spaces and the mixed case are expected to be ignored, so PLAY.test
        // and other.test both match.
        System.setProperty("minetown.launcher.hosts", " play.test, ,Other.TEST ");
        try {
            assertEquals("127.0.0.1", address("PLAY.test"));
            assertEquals("127.0.0.1", InetAddress.getAllByName("other.test")[0].getHostAddress());
        } finally {
            // Cleared so that later cases do not see these names.
            System.clearProperty("minetown.launcher.hosts");
        }
    }

    @Test
    void otherNamesGoToTheBuiltinResolver() {
        assertThrows(UnknownHostException.class, () -> address("unlisted.test"));
    }

    @Test
    void reverseLookupGoesToTheBuiltinResolver() throws Exception {
        assertEquals("localhost", InetAddress.getByAddress(new byte[] {127, 0, 0, 1}).getHostName());
    }
}
