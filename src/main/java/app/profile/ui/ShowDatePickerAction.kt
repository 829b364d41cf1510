/*
 * Opens a date picker for the edit dialog, starting at its today date and bounded by dates
 * CalendarUtils derives from the current time.
 */
package app.profile.ui

import android.app.DatePickerDialog
import app.text.ViewUtils as CalendarUtils
import java.util.Calendar

class ShowDatePickerAction(
    val editDialog: ProfileEditDialog,
    val dateSetListener: DatePickerDialog.OnDateSetListener
) : Function0<Unit> {
    override fun invoke() {
        // Calendar months are zero-based, which is what DatePickerDialog expects.
        val datePicker = DatePickerDialog(
            editDialog.context,
            dateSetListener,
            editDialog.today[Calendar.YEAR],
            editDialog.today[Calendar.MONTH],
            editDialog.today[Calendar.DAY_OF_MONTH]
        )
        // Each bound is built on a fresh Calendar, so editDialog.today is not shifted by the
        // helpers.
        datePicker.datePicker.maxDate = Calendar.getInstance().run { CalendarUtils.subtractEighteenYears(this); timeInMillis }

        datePicker.datePicker.minDate = Calendar.getInstance().run {
            CalendarUtils.subtractHundredYears(this)
            timeInMillis
        }

        datePicker.show()
    }
}
