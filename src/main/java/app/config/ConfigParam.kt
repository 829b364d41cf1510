/*
 * Pairs a string lookup key with a default value of type T; the out variance lets a
 * ConfigParam<Int> stand where a ConfigParam<Any> is expected.
 */
package app.config

data class ConfigParam<out T>(val key: String, val defaultValue: T)
