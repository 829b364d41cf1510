/*
 * Draws a clickable tile with a lock icon, painted in the locked background colour and laid out
 * with ConstraintLayout. The caller's modifier decides the tile's size. The background and a click
 * handler without ripple are appended to that modifier. An invisible full-width box sets the
 * layout's width, and the icon is pinned to the top centre.
 */
package app.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.theme.ColorTokens
import com.drabetia.prod.R

@Composable
fun lockedEvent(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so its size and padding apply before the background and
    // click area. With indication set to null, a click shows no visual feedback. The interaction
    // source is remembered so it survives recomposition.
    val evenSpacing =
        modifier
            .background(
                color = ColorTokens.lockedBackground,
                shape = RectangleShape
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
    ConstraintLayout(
        modifier = evenSpacing,
    ) {
        val (icon, overlay) = createRefs()
        // Empty full-width box stretched to the height of the layout
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(overlay) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // Linking both edges and using fillToConstraints makes the box exactly as tall
                    // as the layout. Together with fillMaxWidth, this makes the layout span the
                    // available width rather than only the narrower icon.
                    height = Dimension.fillToConstraints
                }
        )
        Image(
            painter = painterResource(R.drawable.ic_event_lock),
            contentDescription = "Locked Event",
            modifier = Modifier.constrainAs(icon) {
                // Linking both start and end to the parent centres the icon horizontally. It has
                // no bottom link, so it stays at the top.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
        )
    }
}
