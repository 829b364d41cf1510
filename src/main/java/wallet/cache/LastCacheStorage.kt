/*
 * In-memory map shared by the wallet cache getter and setter.
 */
package wallet.cache

class LastCacheStorage {
    val entries: HashMap<String, Any?> = HashMap()
}
