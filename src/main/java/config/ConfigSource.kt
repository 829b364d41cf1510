/*
 * Enumerates configuration sources, each paired with a string identifier.
 */
package config

enum class ConfigSource(val value: String) {
    FIREBASE("FirebaseConfigProvider"), UNDEFINED("UNDEFINED")
}
