/*
 * Names the three wallet transaction kinds.
 */
package app.account

/**
 * Each type string equals its constant's name, for example TOPUP.type is "TOPUP".
 */
enum class TransactionType(val type: String) {
    TOPUP("TOPUP"),
    WINNINGS("WINNINGS"),
    PROMOTIONAL("PROMOTIONAL")
}
