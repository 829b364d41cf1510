package lastcache

/** Caches the wallets last loaded. */
interface CacheValueSetter {
    fun setCachedWallets(value: Any)
}
