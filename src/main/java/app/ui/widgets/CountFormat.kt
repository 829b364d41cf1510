package app.ui.widgets

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * A count in short form: "950" stays "950", "12500" gives "12.5k", "3400000" gives "3.4m",
 * "2100000000" gives "2.1b". Text that is not a number is returned unchanged.
 */
fun formatCount(count: String): String {
    val value = count.trim().toDoubleOrNull() ?: return count
    val format = DecimalFormat("0.#", DecimalFormatSymbols(Locale.ROOT))
    return when {
        value >= 1_000_000_000 || (format.format(value / 1_000_000).toDoubleOrNull() ?: 0.0) >= 1_000 ->
            format.format(value / 1_000_000_000) + "b"
        value >= 1_000_000 || (format.format(value / 1_000).toDoubleOrNull() ?: 0.0) >= 1_000 ->
            format.format(value / 1_000_000) + "m"
        value >= 1_000 -> format.format(value / 1_000) + "k"
        else -> format.format(value)
    }
}
