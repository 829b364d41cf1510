/*
 * Turns a league's start and end timestamps into display text. Each extension first replaces the
 * "T" separator with a space so the text fits dateTimeFormat, parses it, then renders the result
 * as a weekday-and-date string or a 12-hour time. The DateFormatter object exposes the same
 * formatters and functions to Java callers by delegating to the top-level values, so both paths
 * share one set of formatter instances.
 */
package app.account

import android.annotation.SuppressLint
import com.drabetia.common.model.LeagueResponseModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The default locale is read once when these are created, so a later locale change isn't
 * reflected. SimpleDateFormat keeps mutable state, so these shared instances must not be used from
 * several threads at once.
 */
@SuppressLint("ConstantLocale")
val weekdayDateFormat = SimpleDateFormat("EEE, dd MMM", Locale.getDefault())

@SuppressLint("ConstantLocale")
val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

@SuppressLint("ConstantLocale")
val timeFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())

@SuppressLint("ConstantLocale")
val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

/**
 * parse(String) reads from the start and ignores trailing text, so a suffix such as ".000Z" after
 * the seconds is dropped. Text that doesn't match throws ParseException out of this function,
 * while ?: Date() maps a null result to the current time.
 */
fun LeagueResponseModel.formatEndDate(): String =
        weekdayDateFormat.format(
                dateTimeFormat.parse(endTime.replace("T", " "))
                        ?: Date()
        )

/**
 * Example: a time part of "18:30:00" renders as "06:30 PM" in an English locale, because of "hh"
 * and "aa".
 */
fun LeagueResponseModel.formatEndTime(): String =
        timeFormat.format(
                dateTimeFormat.parse(endTime.replace("T", " "))
                        ?: Date()
        )

fun LeagueResponseModel.formatStartDate(): String =
        weekdayDateFormat.format(
                dateTimeFormat.parse(startTime.replace("T", " "))
                        ?: Date()
        )

fun LeagueResponseModel.formatStartTime(): String =
        timeFormat.format(
                dateTimeFormat.parse(startTime.replace("T", " "))
                        ?: Date()
        )

/**
 * The formats and functions above in the static form that the callers of DateFormatter.X use.
 */
object DateFormatter {
    // These getters lack @JvmStatic, so Java reaches them through DateFormatter.INSTANCE. They
    // re-read the top-level vals on each access and return the same shared formatter.
    val dateFormat get() = app.account.dateFormat
    val timeFormat get() = app.account.timeFormat
    val dateTimeFormat get() = app.account.dateTimeFormat

    // @JvmStatic lets Java call DateFormatter.formatEndDate(league) without INSTANCE. Each method
    // only forwards to the matching extension.
    @JvmStatic
    fun formatEndDate(league: LeagueResponseModel): String = league.formatEndDate()

    @JvmStatic
    fun formatEndTime(league: LeagueResponseModel): String = league.formatEndTime()

    @JvmStatic
    fun formatStartDate(league: LeagueResponseModel): String = league.formatStartDate()

    @JvmStatic
    fun formatStartTime(league: LeagueResponseModel): String = league.formatStartTime()
}
