/*
 * Lists the bank detail fields, including a masked account number entry.
 */
package app.payments3

enum class BankDetailField {
    ACCOUNT_NUMBER_MASK,
    ACCOUNT_NUMBER,
    IFSC_CODE,
    BANK_NAME,
    BRANCH,
    STATE,
    USER_NAME
}
