/*
 * Reads the wallets value that LastCacheWalletsSetter stores in the shared LastCacheStorage.
 */
package wallet.cache

import lastcache.CacheValueGetter

class LastCacheWalletsGetter(val lastCacheStorage: LastCacheStorage) : CacheValueGetter {

    override fun getCachedWallets(): Any? {
        // Returns null when no wallets have been stored yet.
        return if (lastCacheStorage.entries.containsKey("LAST_CACHE_WALLETS")) {
            lastCacheStorage.entries["LAST_CACHE_WALLETS"]
        } else null
    }
}
