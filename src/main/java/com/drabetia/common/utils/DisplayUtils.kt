/*
 * Converts between pixels and dp by the display density; at density 2.0, 10px is 5dp and 5dp is
 * 10px.
 */
package com.drabetia.common.utils

import android.content.Context
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object DisplayUtils {
    fun pxToDp(context: Context, px: Float): Dp = (px / context.resources.displayMetrics.density).dp

    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
