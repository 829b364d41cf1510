/*
 * Wraps Material's Card with the app's defaults: 8 dp rounded corners, a 4 dp shadow and a white
 * background, each overridable, and no border unless one is passed.
 */
package app.ui.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A white rounded card with a shadow, the container most list items and panels sit in. */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    elevation: Dp = 4.dp,
    cornerRadius: Dp = 8.dp,
    backgroundColor: Color = Color.White,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    // Only the corner radius is turned into a shape here; every other argument reaches Card as
    // given.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        backgroundColor = backgroundColor,
        border = border,
        elevation = elevation,
        content = content,
    )
}
