/*
 * Turns chart axis positions into labels: 2.7 truncates to index 2 and shows labels[2], while a
 * null or empty list or an out-of-range index shows the float itself, such as 5.0.
 */
package analytics2

import com.github.mikephil.charting.formatter.ValueFormatter

class AxisLabelFormatter(private val labels: List<String>?) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val index = value.toInt()
        return if (!labels.isNullOrEmpty() && index >= 0 && index < labels.size) labels[index] else value.toString()
    }

}
