/*
 * Holds the status string VERIFIED, the counterpart of KycStatusUnverified.
 */
package app.payments3

enum class KycStatusVerified(val status: String) {
    VERIFIED("VERIFIED")
}
