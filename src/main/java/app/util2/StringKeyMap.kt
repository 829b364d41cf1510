/*
 * Names a HashMap type mapping String keys to non-null Any values.
 */
package app.util2

class StringKeyMap: HashMap<String, Any>()
