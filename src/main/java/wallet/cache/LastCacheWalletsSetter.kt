/*
 * Stores wallets in shared storage under the key the getter reads, replacing any earlier value.
 */
package wallet.cache

import lastcache.CacheValueSetter

class LastCacheWalletsSetter(val lastCacheStorage: LastCacheStorage) : CacheValueSetter {

    override fun setCachedWallets(value: Any) {
        lastCacheStorage.entries["LAST_CACHE_WALLETS"] = value
    }
}
