/*
 * Builds a profile edit form as a FrameLayout: it inflates the edit-profile layout, checks that
 * eight required child views exist, creates the view binding, then creates a BottomSheetDialog.
 * ShowDatePickerAction opens its picker from today, SpinnerSelectionListener writes the state
 * choice through binding, and onDateChanged puts a picked date into the date-of-birth field.
 */
package app.profile.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.drabetia.common.ui.spinner_text.SpinnerTextView
import com.drabetia.prod.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.ChipGroup
import com.drabetia.prod.databinding.LayoutEditProfileDialogBinding as ProfileEditBinding
import app.dialog.SingleActionDialogView as EditProfileViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ProfileEditDialog(
    context: Context,
    @JvmField val phone: String
) : FrameLayout(context, null, 0) {
    var viewModel: EditProfileViewModel? = null

    /**
     * Assigned only in init, after all eight lookups succeed. If any lookup fails, init throws
     * first, so no instance is left with it unset.
     */
    lateinit var binding: ProfileEditBinding

    /**
     * Created last in init, so it exists only when binding succeeded.
     */
    @JvmField var bottomSheetDialog: BottomSheetDialog

    /**
     * Captured once at construction and never refreshed. It seeds the picker's opening date and is
     * setDateText's fallback for null. Since calendar is this same object, any change written into
     * calendar moves both.
     */
    val today: Calendar = Calendar.getInstance()
    val interests = ArrayList<String>()

    /** The picked date, which DateSetListener sets: the same Calendar as today. */
    @JvmField
    val calendar: Calendar = today

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_edit_profile_dialog, null, false)
        // Binds the views by hand and reports the first one that is missing
        run {
            // missingId is advanced just before each lookup, so when one returns null it still
            // names that view. For example, a missing edit_dob leaves it at R.id.edit_dob, skips
            // the later lookups and falls through to the throw.
            var missingId = R.id.chipgroup_my_interest
            val chipGroup = ViewBindings.findChildViewById<ChipGroup>(view, R.id.chipgroup_my_interest)
            if (chipGroup != null) {
                missingId = R.id.confirm_button
                val confirmButton = ViewBindings.findChildViewById<Button>(view, R.id.confirm_button)
                if (confirmButton != null) {
                    missingId = R.id.edit_dob
                    val editDob = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.edit_dob)
                    if (editDob != null) {
                        missingId = R.id.edit_email
                        val editEmail = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.edit_email)
                        if (editEmail != null) {
                            missingId = R.id.edit_name
                            val editName = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.edit_name)
                            if (editName != null) {
                                missingId = R.id.edit_state
                                val editState = ViewBindings.findChildViewById<SpinnerTextView>(view, R.id.edit_state)
                                if (editState != null) {
                                    missingId = R.id.textview_create_account
                                    val createAccountText =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textview_create_account)
                                    if (createAccountText != null) {
                                        missingId = R.id.textview_my_interest
                                        val myInterestText =
                                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textview_my_interest)
                                        if (myInterestText != null) {
                                            // Reached only when all eight views were found;
                                            // return@run then skips the throw.
                                            binding = ProfileEditBinding.bind(view)
                                            return@run
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName gives the package-qualified name, so the message names the view
            // rather than a bare integer id.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        bottomSheetDialog = BottomSheetDialog(context)
    }

    /** DateSetListener's call once it has set calendar. */
    fun onDateChanged(date: Calendar?) = setDateText(date)

    /**
     * Shows the given date, or today when null, with two-digit day and month; for example, 5 March
     * 2001 becomes 05/03/2001.
     */
    fun setDateText(calendar: Calendar?) {
        // Locale.US fixes the format's symbols, so the text does not vary with the device locale.
        val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        if (calendar != null) {
            (binding.editDob as AppCompatEditText).setText(sdf.format(calendar.time))
        } else {
            (binding.editDob as AppCompatEditText).setText(sdf.format(today.time))
        }
    }
}
