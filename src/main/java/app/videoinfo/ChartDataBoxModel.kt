/*
 * Holds one chart box's icon resource, label, value text and value colour.
 */
package app.videoinfo

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

internal data class ChartDataBoxModel(
    @DrawableRes val drawableIcon: Int,
    val drawableText: String,
    val value: String,
    val valueColor: Color,
)
