/*
 * Writes a date picked in a DatePickerDialog into one of two owners chosen by mode. Mode 0 treats
 * the owner as the KYC details activity: it updates that activity's calendar and shows the date in
 * the date-of-birth field. Any other mode treats the owner as the profile edit dialog: it updates
 * that dialog's calendar and calls onDateChanged so the dialog refreshes.
 */
package app.payments.inject;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.drabetia.prod.databinding.KycDetailsBinding;
import app.profile.ui.ProfileEditDialog;
import com.drabetia.payments.ui.KYCDetailsActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final int mode;
    public final Object owner;

    public DateSetListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;

    }
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (mode) {
            case 0: {
                KYCDetailsActivity activity = (KYCDetailsActivity) owner;
                activity.calendar.set(Calendar.YEAR, year);
                activity.calendar.set(Calendar.MONTH, month);
                activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // DatePicker months are zero-based like Calendar.MONTH, so March arrives as 2 and
                // is printed here as 03. Locale.US keeps the digits ASCII whatever the device
                // locale is.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                KycDetailsBinding binding = activity.binding;
                binding.editDob.setText(format.format(activity.calendar.getTime()));
                return;
            }
            default: {
                ProfileEditDialog dialog = (ProfileEditDialog) owner;
                dialog.calendar.set(Calendar.YEAR, year);
                dialog.calendar.set(Calendar.MONTH, month);
                dialog.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                dialog.onDateChanged(null);
                return;
            }
        }
    }
}
