/*
 * Holds the mutable key-to-value map that the config reader and writer share.
 */
package app.config3

class AppConfigDataHolder {

    val values = HashMap<String, Any?>()
}
