/*
 * Holds the status string UNVERIFIED, for comparison with KYC status values.
 */
package app.payments3

enum class KycStatusUnverified(val status: String) {
    UNVERIFIED("UNVERIFIED")
}
