/*
 * Withdrawal methods, each paired with a lowercase snake_case string value.
 */
package analytics

enum class WithdrawalType(val withDrawalType: String) {
    MANUAL_WITHDRAW("manual_withdraw"),
    AMAZON_VOUCHER("amazon_voucher")
}
