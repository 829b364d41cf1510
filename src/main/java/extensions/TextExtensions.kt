package extensions

/**
 * True when the text is a whole number: not empty and digits only.
 */
fun CharSequence.isNumeric(): Boolean = isNotEmpty() && all { it.isDigit() }
