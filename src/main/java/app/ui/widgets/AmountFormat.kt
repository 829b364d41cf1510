package app.ui.widgets

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * An amount as text with at most [decimals] decimals and no trailing zeros, '.' as the separator:
 * "1250.456" gives "1250.46", "300.0" gives "300". Text that is not a number is returned unchanged.
 */
fun formatAmount(amount: String, decimals: Int = 2): String {
    val pattern = if (decimals > 0) "0." + "#".repeat(decimals) else "0"
    return try {
        DecimalFormat(pattern, DecimalFormatSymbols(Locale.ROOT)).format(amount.trim().toDouble())
    } catch (e: NumberFormatException) {
        amount
    }
}

@JvmName("formatAmountOf")
fun String.formatAmount(decimals: Int): String = formatAmount(this, decimals)

/** "49.00" gives "49"; an amount with paise ("49.50") or text that is not a number stays as it is. */
fun dropPaiseIfZero(amount: String): String {
    val value = amount.toDoubleOrNull() ?: return amount
    return if (value % 1.0 == 0.0) value.toLong().toString() else amount
}
