package lastcache

/**
 * Reads the last wallets response kept in memory (LastCacheWalletsGetter); null until one was
 * stored.
 */
interface CacheValueGetter {
    fun getCachedWallets(): Any?
}
