/*
 * Result of edit-profile validation: a success flag plus the failing ValidationError, if any.
 */
package id.wallet

data class EditProfileFormStatus(
    val isValidationSuccess: Boolean,
    val error: ValidationError?
)
