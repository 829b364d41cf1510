package lastcache

/** Reads the wallets last cached (null when none were). */
interface CacheValueGetter {
    fun getCachedWallets(): Any?
}
