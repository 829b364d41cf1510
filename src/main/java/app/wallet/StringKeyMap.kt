/*
 * Insertion-ordered String-to-String map whose overrides declare String key and value parameters
 * and forward every call unchanged to LinkedHashMap.
 */
package app.wallet

class StringKeyMap : LinkedHashMap<String, String>() {
    override fun containsKey(key: String) = super.containsKey(key)
    override fun containsValue(value: String) = super.containsValue(value)
    override operator fun get(key: String): String? = super.get(key)
    override fun getOrDefault(key: String, defaultValue: String) =
        super.getOrDefault(key, defaultValue)
    override fun remove(key: String): String? = super.remove(key)
    override fun remove(key: String, value: String) = super.remove(key, value)
}
