/*
 * Lists the two transfer modes; each constant's name gives its exact lowercase text, such as
 * bank_transfer.
 */
package app.wallet

enum class TransferMode {
    upi,
    bank_transfer
}
