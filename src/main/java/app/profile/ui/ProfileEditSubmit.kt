/*
 * Resets the four fields' backgrounds, reads their trimmed texts and checks them in this order:
 * name, email present, email format, date of birth, state. A valid form goes to the callback as an
 * EditProfileRequestBody and closes the bottom sheet. Otherwise only the first failing field gets
 * the error background, and the dialog's view model shows a message that names it.
 */
package app.profile.ui

import android.util.Patterns
import androidx.appcompat.widget.AppCompatEditText
import app.account.EditProfileRequestBody
import com.drabetia.common.ui.spinner_text.SpinnerTextView
import com.drabetia.prod.R
import id.wallet.EditProfileFormStatus
import id.wallet.ValidationError

/**
 * The edit-profile submit click (MultiClickListener kind 3): the first failing field is marked
 * and named in the dialog; a valid form is sent to the listener and the sheet dismissed.
 */
fun ProfileEditDialog.submitProfileEdit(editProfileCallback: ProfileEventListener) {
    (binding.editName as AppCompatEditText).setBackgroundResource(R.drawable.bg_rounded_both)
    (binding.editEmail as AppCompatEditText).setBackgroundResource(R.drawable.bg_rounded_both)
    (binding.editDob as AppCompatEditText).setBackgroundResource(R.drawable.bg_rounded_both)
    (binding.editState as SpinnerTextView).setBackgroundResource(R.drawable.bg_rounded_both)
    // Because of the trim, a field holding only spaces counts as empty.
    val name = (binding.editName as AppCompatEditText).text.toString().trim()
    val email = (binding.editEmail as AppCompatEditText).text.toString().trim()
    val dob = (binding.editDob as AppCompatEditText).text.toString().trim()
    val state = (binding.editState as SpinnerTextView).text.toString().trim()
    // The when stops at its first true branch, so an empty name together with a bad email reports
    // only the name.
    val isFormValid = when {
        name.isEmpty() -> EditProfileFormStatus(false, ValidationError.NameMissing)
        email.isEmpty() -> EditProfileFormStatus(false, ValidationError.EmailMissing)
        // Reached only with a non-empty email, which must match Android's email pattern.
        !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> EditProfileFormStatus(false, ValidationError.InvalidEmail)
        dob.isEmpty() -> EditProfileFormStatus(false, ValidationError.DobMissing)
        state.isEmpty() -> EditProfileFormStatus(false, ValidationError.StateMissing)
        else -> EditProfileFormStatus(true, null)
    }
    if (isFormValid.isValidationSuccess) {
        // The request body takes state before date of birth.
        editProfileCallback.onEvent(
            EditProfileRequestBody(
                phone,
                (binding.editName as AppCompatEditText).text.toString().trim(),
                (binding.editEmail as AppCompatEditText).text.toString().trim(),
                (binding.editState as SpinnerTextView).text.toString().trim(),
                (binding.editDob as AppCompatEditText).text.toString().trim()
            )
        )
        // The sheet is dismissed only after the callback returns, and the return skips the error
        // handling below.
        bottomSheetDialog.dismiss()
        return
    }
    val error = isFormValid.error ?: return
    val title = context.getString(R.string.required_info_missing)
    // The field's name is appended to the localized prefix, so each error names exactly one field.
    var message = context.getString(R.string.valid_info_check)
    when (error) {
        ValidationError.NameMissing -> {
            message += " name"
            (binding.editName as AppCompatEditText).setBackgroundResource(R.drawable.bg_rounded_both_error)
        }
        // A missing email and a malformed one get the same message and the same highlight.
        ValidationError.EmailMissing, ValidationError.InvalidEmail -> {
            message += " email"
            (binding.editEmail as AppCompatEditText).setBackgroundResource(R.drawable.bg_rounded_both_error)
        }
        ValidationError.DobMissing -> {
            message += " date of birth"
            (binding.editDob as AppCompatEditText).setBackgroundResource(R.drawable.bg_rounded_both_error)
        }
        ValidationError.StateMissing -> {
            message += " state"
            (binding.editState as SpinnerTextView).setBackgroundResource(R.drawable.bg_rounded_both_error)
        }
    }
    // Both click handlers do nothing, and a null view model throws here.
    viewModel!!.show("", R.drawable.error_bulb, title, message, context.getString(R.string.got_it), true, {}, {})
}
