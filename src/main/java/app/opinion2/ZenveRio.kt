/*
 * Pairs each status constant with an identical uppercase string value.
 */
package app.opinion2

enum class ZenveRio(val status: String) {
    ACTIVE("ACTIVE"), EXPIRED("EXPIRED")
}
