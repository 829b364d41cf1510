/*
 * Puts caller content on a material card whose corner radius and shadow elevation come from the
 * caller.
 */
package components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The white rounded card that holds the autosuggest sections. */
@Composable
fun SuggestionCard(
    modifier: Modifier,
    elevation: Dp,
    cornerRadius: Dp,
    content: @Composable () -> Unit,
) {
    // Only the radius and elevation vary with the arguments; the background colour is fixed here.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        backgroundColor = Color.White,
        elevation = elevation,
        content = content,
    )
}
