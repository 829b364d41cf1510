/*
 * Click callback that opens a themed date picker on the given calendar's date. It limits the
 * selectable range through ViewUtils and sends the chosen date to the listener.
 */
package app.editprofile.ui

import android.app.DatePickerDialog
import android.content.Context
import app.text.ViewUtils
import com.drabetia.prod.R
import java.util.Calendar

internal class DatePickerLauncher(
    private val context: Context,
    private val listener: DatePickerDialog.OnDateSetListener,
    private val calendar: Calendar,
) : () -> Unit {

    override fun invoke() {
        // Calendar.MONTH is zero-based, which matches the month argument DatePickerDialog expects.
        val dialog = DatePickerDialog(
            context,
            R.style.DatePickerDialg,
            listener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        )
        // Both limits come from new Calendars set to the current time, so they are recomputed at
        // each launch.
        dialog.datePicker.maxDate = Calendar.getInstance().apply {
            ViewUtils.subtractEighteenYears(this)
        }.timeInMillis
        dialog.datePicker.minDate = Calendar.getInstance().apply {
            ViewUtils.subtractHundredYears(this)
        }.timeInMillis
        dialog.show()
    }
}
