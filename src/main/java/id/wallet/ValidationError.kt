/*
 * Reasons an edit-profile form fails validation, carried in EditProfileFormStatus.error.
 */
package id.wallet

enum class ValidationError {
    NameMissing,
    EmailMissing,
    InvalidEmail,
    DobMissing,
    StateMissing
}
