/*
 * Draws a home header inside a ConstraintLayout scope that the caller supplies. The header is a
 * white card, a round network image, a horizontal event row and a status label. The four parts are
 * placed through references created in the same composition. One 25dp guideline from the top links
 * the card and the status label, and the row is also placed relative to the image and status
 * references. Toggle, close and action callbacks are passed through to child content, and each
 * child reads the shared EventsItem.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.account.EventsItem
import com.drabetia.betterhome.ui.HomeActivityBetterViewModel
import components.HomeCard
import components.StatusLabel
import app.ui.widgets.NetworkImage
import app.theme.ColorTokens.imageBorder as ImageBorderColor

class HomeHeaderContent(
    private val scope: ConstraintLayoutScope,
    private val onClosed: () -> Unit,
    private val state: EventsItem,
    private val onToggle: (Any) -> Unit,
    private val index: Int,
    private val viewModel: HomeActivityBetterViewModel,
    private val onAction: (Any) -> Unit,
) {
    @Composable
    operator fun invoke() {
        with(scope) {
            // Both the card and the status label are placed against this guideline, so moving it
            // shifts them together.
            val guideline = createGuidelineFromTop(25.dp)
            val (cardRef, imageRef, listRef, statusRef) = createRefs()
            // The constraint block is remembered per guideline, so recomposition reuses the same
            // block until the guideline changes.
            HomeCard(
                Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 16.dp)
                    .constrainAs(cardRef, remember(guideline) { ConstrainToAnchor(guideline) }),
                6.dp,
                16.dp,
                Color.White,
            ) {
                HeaderCardContent(onToggle, state, index, viewModel)()
            }
            // When the item has no image URL, an empty string is passed instead of null.
            NetworkImage(
                state.imageUrl ?: "",
                Modifier
                    .size(55.dp, 55.dp)
                    .border(1.5.dp, ImageBorderColor, CircleShape)
                    .background(Color.White, CircleShape)
                    .clip(CircleShape)
                    .constrainAs(imageRef, ImageConstraints),
                contentScale = ContentScale.Crop,
            )
            // The row's placement depends on the image reference, the status reference, the
            // guideline and the item state, so all four must exist before this call.
            LazyRow(
                modifier = Modifier.constrainAs(listRef, HintConstraintsLambda(imageRef, guideline, state, statusRef)),
                horizontalArrangement = Arrangement.Start,
                content = EventListContent(state, onAction),
            )
            StatusLabel(
                Modifier
                    .padding(end = 10.dp)
                    .constrainAs(statusRef, remember(guideline) { BadgeConstraints(guideline) }),
                state.status,
            )
        }
    }
}
