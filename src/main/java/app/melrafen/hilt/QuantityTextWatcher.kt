package app.melrafen.hilt

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import app.text.ViewUtils
import com.drabetia.melrafen.ui.MelraFenFragment
import com.drabetia.prod.R

/*
    A TextWatcher implementation for handling quantity input in the MelraFenFragment.

    This class listens for changes in the quantity EditText, validates the input, and updates
    the UI accordingly. It ensures that the quantity value is within a valid range and provides
    feedback if the value is outside the acceptable range.

    @property fragment The MelraFenFragment instance that contains the quantity input field.
    @property editText The quantity input field.
*/
class QuantityTextWatcher(private val fragment: MelraFenFragment, private val editText: EditText) : TextWatcher {

    /*
        Called when the text inside the EditText is changed.

        If the text is not blank, it checks if the entered quantity is within the allowed range.
        Based on the quantity, the UI is updated to show either the maximum or minimum quantity warning.
        Blank text disables the submit button.

        @param s The editable text of the quantity EditText.
    */
    override fun afterTextChanged(s: Editable?) {
        // A null Editable does nothing, since neither branch runs.
        s?.let {
            if (ViewUtils.isNotBlank(it)) {
                // Digits beyond Int range, such as "99999999999", are read as Int.MAX_VALUE and
                // clamped as too large. This relies on the field holding digits only.
                val quantity = it.toString().toIntOrNull() ?: Int.MAX_VALUE
                // New users get a lower upper limit
                val maxQuantity = if (fragment.viewModel.isNewUser()) 30 else 300

                // Both bounds are inclusive. For example, with minQuantity 1 a new user may enter
                // 1 to 30, and 31 is clamped.
                if (fragment.minQuantity <= quantity && quantity <= maxQuantity) {
                    // Valid quantity: hide warning and enable the button
                    if (editText.isFocused) {
                        // The warning is hidden only while the field has focus. After a clamp,
                        // focus was cleared, so the warning stays visible.
                        val maxQuantityText = fragment.binding.includeOpinions
                        if (maxQuantityText.tvMaxQty.visibility == View.VISIBLE) {
                            maxQuantityText.tvMaxQty.visibility = View.GONE
                        }
                    }

                    val applyButton = fragment.binding.btnSubmit as Button
                    // The button becomes primary only when it is disabled and the checkbox is
                    // checked. An unchecked box keeps it disabled even for a valid quantity.
                    if (!applyButton.isEnabled && (fragment.binding.checkboxCnfrm as CheckBox).isChecked) {
                        ViewUtils.applyPrimaryButton(applyButton)
                    }

                    // Update potential win information
                    fragment.updatePotentialWin(quantity, true)
                } else {
                    // Handle invalid quantity
                    if (quantity < fragment.minQuantity) {
                        // Quantity is too small
                        editText.clearFocus()
                        val maxQuantityText = fragment.binding.includeOpinions
                        // Text and visibility are set only while the warning is hidden, so a
                        // warning that is already visible keeps its current text.
                        if (maxQuantityText.tvMaxQty.visibility != View.VISIBLE) {
                            maxQuantityText.tvMaxQty.text = fragment.getString(R.string._min_transaction, "1")
                            maxQuantityText.tvMaxQty.visibility = View.VISIBLE
                        }
                        // Replacing the text runs afterTextChanged again with the clamped value,
                        // which is then in range and updates the potential win.
                        editText.text = Editable.Factory().newEditable(fragment.minQuantity.toString())
                        // Moves the cursor to the end of the clamped digits.
                        editText.setSelection(editText.text.length)
                    } else {
                        // Quantity is too large
                        editText.clearFocus()
                        val maxQuantityText = fragment.binding.includeOpinions
                        if (maxQuantityText.tvMaxQty.visibility != View.VISIBLE) {
                            maxQuantityText.tvMaxQty.text = fragment.getString(R.string._max_transaction, maxQuantity.toString())
                            maxQuantityText.tvMaxQty.visibility = View.VISIBLE
                        }
                        // Clamps to 30 or 300 depending on isNewUser(). For example, 450 becomes
                        // 300 for an existing user.
                        editText.text = Editable.Factory().newEditable(maxQuantity.toString())
                        editText.setSelection(editText.text.length)
                    }
                }
            } else {
                // Quantity is blank, apply disabled button style
                val applyButton = fragment.binding.btnSubmit as Button
                // Blank text only disables the button; the warning and potential win are not
                // updated.
                ViewUtils.applyDisabledButton(applyButton)
            }
        }
    }

    // Not used.
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    // Not used.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
