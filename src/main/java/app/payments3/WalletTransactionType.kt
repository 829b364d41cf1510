/*
 * Maps each wallet transaction kind to its matching type string.
 */
package app.payments3

enum class WalletTransactionType(val type: String) {
    TOPUP("TOPUP"),
    WINNINGS("WINNINGS"),
    PROMOTIONAL("PROMOTIONAL"),
    TOURNAMENT_WINNINGS("TOURNAMENT_WINNINGS")
}
