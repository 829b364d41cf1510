package app.ui

import android.content.Context
import java.util.Objects

/*UiUtils: Class for UI utils functions
 */
object UiUtils {
    /*checkArgument:  throws IllegalArgumentException when the expression is false
    * @param expression - expression to check
    * @param message - exception message
    */
    @JvmStatic
    fun checkArgument(expression: Boolean, message: String) {
        require(expression) { message }
    }
    /*requireValue:  throws NullPointerException when the value is null, else returns it
    * @param value - value to check
    */
    @JvmStatic
    fun requireValue(value: Any?): Any {
        // This throws with its own message before the !! is reached.
        Objects.requireNonNull(value, "Argument must not be null")
        return value!!
    }

    /*
    dpToPx:  converts dp to pixels using the display density
    * @param context
    * @param dp - value in dp
    */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float {
        val r = context.resources
        // The result is not rounded: 8 dp at density 2.75 gives 22.0 px.
        return dp * r.displayMetrics.density
    }
}
