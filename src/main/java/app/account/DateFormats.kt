/*
 * Keeps three shared SimpleDateFormat patterns for day-month labels, 12-hour clock times and full
 * timestamps, each built with the device locale when the object first loads.
 */
package app.account

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {
    @SuppressLint("ConstantLocale")
    val dayMonthFormat = SimpleDateFormat("EEE, dd MMM", Locale.getDefault())

    @SuppressLint("ConstantLocale")
    val timeFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())

    @SuppressLint("ConstantLocale")
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
}
