package lastcache

/**
 * Keeps the last value fetched, for screens that read it back without a request.
 */
interface CacheValueSetter {
    fun setCachedWallets(value: Any)
}
