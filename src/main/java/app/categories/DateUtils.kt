/*
 * Holds fixed rating steps and reformats a date string from one pattern to another, falling back
 * to the original text when parsing fails.
 */
package app.categories

import java.text.SimpleDateFormat
import java.util.Date

object DateUtils {

    val RATINGS = arrayOf(.5f, 1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f, 9.5f)
    val RATINGS_EXTENDED = arrayOf(0.3f, .5f, 1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f, 9.5f, 9.7f)

    fun convertDateFormat(
        currentDateFormat: SimpleDateFormat,
        expectedDateFormat: SimpleDateFormat,
        dateTime: String
    ): String {
        // Starts as the input, so any exception below returns the string unchanged.
        var result = dateTime
        try {
            val deviceDate: Date? = currentDateFormat.parse(dateTime)
            // A null parse result formats the current time instead.
            result = expectedDateFormat.format(deviceDate ?: Date())
        } catch (_: Exception) {
        }
        return result
    }
}
