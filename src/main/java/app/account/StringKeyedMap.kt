/*
 * Gives a named type to an insertion-ordered map of string keys.
 */
package app.account

/**
 * Keeps keys in insertion order; values are maps with unchecked key and value types.
 */
class StringKeyedMap : LinkedHashMap<String, Map<*, *>>()
