/**
 * Registers the provider class as a service for the JVM's resolver lookup.
 */
module cc.wdxz.launcherresolver {
    provides java.net.spi.InetAddressResolverProvider
        with cc.brilatix.launcherresolver.MineTownResolverProvider;
}
