/*
 * Lays its children in a row where each one starts spacing times the previous child's width after
 * it.
 */
package app.sysavan

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

@Composable
internal fun ContestContainer(
    modifier: Modifier = Modifier,
    spacing: Float = 0.5f,
    content: @Composable () -> Unit
) {
    // Content must emit at least one child, because the measure policy throws on an empty list.
    Layout(
        modifier = modifier,
        content = content,
        measurePolicy = WeightedSpacingMeasurePolicy(spacing = spacing)
    )
}
