/*
 * Lays out a home header inside a ConstraintLayout scope: a rounded white card holding the item's
 * clickable title, a circular network image and a ribbon at the top end. The card and ribbon hang
 * from a guideline 25.dp below the top, while the image is pinned to the parent's top, so the
 * image overlaps the card. Clicking the title calls uri2 with 0, true and the item. After layout,
 * ref2 is called only when the scope's helpers changed.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.account.EventsItem
import app.theme.ColorTokens
import app.typography.TextComponent
import app.ui.widgets.ElevatedSurface
import app.ui.widgets.NetworkImage
import app.ui.widgets.Ribbon

class HomeHeaderComposable(private val ref: ConstraintLayoutScope,
                           private val ref2: () -> Unit,
                           private val name: EventsItem,
                           private val uri2: (Int, Boolean, EventsItem) -> Unit): @Composable (Composer, Int) -> Unit  {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // The hash is captured before reset so that the final check can tell whether this pass
            // built different helpers from the last one.
            val helpersHashCode = ref.helpersHashCode
            ref.reset()
            // Example: the 55.dp image spans 0 to 55.dp from the top while the card starts at
            // 25.dp, so the image covers the card's top 30.dp.
            val anchor = ref.createGuidelineFromTop(25.dp)
            val context = LocalContext.current

            val (ref3, ref4, ref6) = ref.createRefs()
            // Remembered against the guideline reference, so the constraint lambda stays the same
            // object for as long as the guideline does.
            val cardConstraints: ConstrainScope.() -> Unit = remember(anchor) {
                { top.linkTo(anchor) }
            }
            ElevatedSurface(
                modifier = with(ref) { Modifier.constrainAs(ref3, cardConstraints) }
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                elevation = 6,
                cornerRadius = 16.dp,
                backgroundColor = Color.White,
                content = {
                    TextComponent.text(
                        value = name.title.orEmpty(),
                        startMargin = 10.dp,
                        modifier = Modifier.clickable(onClick = CategorySelectAction(uri2, name))
                    )
                }
            )
            NetworkImage(
                imageUrl = name.imageUrl ?: "",
                modifier = with(ref) {
                    Modifier.size(55.dp, 55.dp)
                        .border(1.5.dp, ColorTokens.imageBorder, CircleShape)
                        .background(Color.White, CircleShape)
                        .clip(CircleShape)
                        .constrainAs(ref4) {
                            top.linkTo(parent.top)
                            centerHorizontallyTo(parent)
                        }
                },
                contentScale = ContentScale.Crop
            )
            val ribbonPadding = Modifier.padding(end = 10.dp)
            val ribbonConstraints: ConstrainScope.() -> Unit = remember(anchor) {
                {
                    top.linkTo(anchor)
                    end.linkTo(parent.end)
                }
            }
            Ribbon(
                modifier = with(ref) { ribbonPadding.constrainAs(ref6, ribbonConstraints) },
                ribbon = name.ribbon,
            )
            // This is skipped when nothing changed, so ref2 does not run on every recomposition.
            if (ref.helpersHashCode != helpersHashCode) {
                ref2()
            }
        }
    }
}
