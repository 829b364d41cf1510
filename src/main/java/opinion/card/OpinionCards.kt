/*
 * Renders one opinion entry as a white card with a 72dp circular remote image partly overlapping
 * its top-start corner. Comparing opinionType to "Event", ignoring case, chooses between event and
 * poll fields for the label, title, image and click target, and anything else, including null,
 * counts as a poll. For events, resolveStatus turns the cancelled and abandoned flags into a
 * MatchStatus, and statusLabel turns that into a coloured pill. Tapping the card shows a toast
 * while settlement is in progress, and otherwise reports the id and kind through onCardClicked.
 */
package opinion.card

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionModel
import com.drabetia.prod.R
import app.ui.widgets.AppCard
import app.ui.widgets.AppText
import app.ui.widgets.NetworkImage as RemoteImage
import app.events.EventKind
import app.theme.ColorTokens.Border as AvatarBorderColor
import app.theme.ColorTokens.DividerColor as DividerColor
import app.theme.ColorTokens.chipBackground as PollLabelColor
import app.text.ViewUtils.showToast

/**
 * Null flags count as false, and abandoned takes priority. Both flags true gives Abandoned, only
 * cancelled gives Cancelled, only abandoned gives Abandoned, and neither gives Matched.
 */
fun resolveStatus(opinionModel: OpinionModel): MatchStatus {
    val isMatchNotHappened = opinionModel.cancelled ?: false
    val isEventHappened = opinionModel.abandoned ?: false

    return when {
        isMatchNotHappened && isEventHappened -> MatchStatus.Abandoned
        isMatchNotHappened -> MatchStatus.Cancelled
        isEventHappened -> MatchStatus.Abandoned
        else -> MatchStatus.Matched
    }
}

/**
 * Draws the resolved status as a bold 12sp pill. Each background comes before its padding, so the
 * colour fills the padded area too.
 */
@Composable
fun statusLabel(modifier: Modifier, opinionModel: OpinionModel) {
    val status = resolveStatus(opinionModel)
    // Both vals are assigned exactly once in every branch of the when below, which Kotlin's
    // definite-assignment check requires before AppText reads them.
    val text: String
    val updatedModifier: Modifier

    when (status) {
        MatchStatus.Matched -> {
            // Null counts are passed as empty strings into the format arguments.
            text = stringResource(
                R.string._matched_opinions,
                opinionModel.matchedCount ?: "",
                opinionModel.totalCount ?: ""
            )
            // Green only when the counts are equal, for example 5 and 5; 3 and 5 gives yellow. Two
            // null counts also compare equal, so they give green.
            updatedModifier = if (opinionModel.matchedCount == opinionModel.totalCount) {
                modifier
                    .background(colorResource(R.color._green), RoundedCornerShape(32.dp))
                    .padding(horizontal = 12.dp, vertical = 2.dp)
            } else {
                modifier
                    .background(colorResource(R.color._yellow), RoundedCornerShape(32.dp))
                    .padding(horizontal = 12.dp, vertical = 2.dp)
            }
        }
        MatchStatus.Abandoned -> {
            text = stringResource(R.string._abandoned)
            updatedModifier = modifier
                .background(colorResource(R.color._grey_3), RoundedCornerShape(32.dp))
                .padding(horizontal = 12.dp, vertical = 2.dp)
        }
        else -> {
            text = stringResource(R.string._cancelled)
            updatedModifier = modifier
                .background(colorResource(R.color._red_color), RoundedCornerShape(32.dp))
                .padding(horizontal = 12.dp, vertical = 2.dp)
        }
    }

    AppText(
        text = text,
        modifier = updatedModifier,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Poll entries get this fixed label in place of a status pill, with white text on the chip colour.
 */
@Composable
fun pollLabel(modifier: Modifier) {
    AppText(
        text = stringResource(R.string._poll),
        modifier = modifier
            .background(PollLabelColor, RoundedCornerShape(32.dp))
            .padding(horizontal = 12.dp, vertical = 4.dp),
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * showPotentialWin and the rupee symbol are only passed on to cardFooter. onCardClicked receives
 * an event or poll id and the matching EventKind.
 */
@Composable
fun opinionCard(
    opinionModel: OpinionModel,
    showPotentialWin: Boolean,
    onCardClicked: (Int, EventKind) -> Unit
) {
    val rupee = LocalContext.current.getString(R.string._rupee_symbol)
    // Captured here because LocalContext can only be read during composition, not inside the click
    // lambda that shows the toast.
    val context = LocalContext.current

    val outerModifier = Modifier
        .padding(horizontal = 16.dp, vertical = 8.dp)
        .fillMaxWidth()
        .wrapContentHeight()
        .background(colorResource(R.color.gray_7))

    ConstraintLayout(modifier = outerModifier) {
        // The card and the image are siblings, so the image can be positioned over the card.
        val (profileImage, cardContainer) = createRefs()

        // The 36dp top padding starts the card halfway down the 72dp image, so the image's lower
        // half overlaps the card's top edge.
        AppCard(
            Modifier
                .fillMaxWidth(1f)
                .padding(top = 36.dp)
                .constrainAs(cardContainer, ContentConstraints)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // A null flag counts as not in progress.
                    if (opinionModel.settlementInProgress == true) {
                        showToast(context, "Settlement in Progress")
                    } else {
                        val type = opinionModel.opinionType
                        if (type != null && type.equals("Event", true)) {
                            // A missing id is reported as -1 rather than skipping the callback.
                            onCardClicked(opinionModel.eventId ?: -1, EventKind.Event)
                        } else {
                            onCardClicked(opinionModel.pollId ?: -1, EventKind.Poll)
                        }
                    }
                },
            8.dp,
            16.dp,
            Color.White
        ) {
            Column(
                modifier = Modifier
                    .background(Color.White, RectangleShape)
                    .padding(12.dp)
            ) {
                // opinionType is checked again here with the same Event-or-poll rule as the click
                // handler, so label, title and image stay consistent.
                val labelType = opinionModel.opinionType
                if (labelType != null && labelType.equals("Event", true)) {
                    statusLabel(
                        Modifier
                            .align(Alignment.End),
                        opinionModel
                    )
                } else {
                    pollLabel(
                        Modifier
                            .align(Alignment.End)
                    )
                }

                val titleType = opinionModel.opinionType
                AppText(
                    text = if (titleType != null && titleType.equals("Event", true)) {
                        opinionModel.eventTitle ?: ""
                    } else {
                        opinionModel.pollTitle ?: ""
                    },
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(top = 12.dp)
                        .padding(top = 2.dp, bottom = 2.dp),
                    color = colorResource(R.color._darkest_grey),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )

                Divider(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = DividerColor,
                    thickness = 1.dp
                )

                // The nested layout lets cardFooter place its children inside a ConstraintLayout
                // of their own, below the divider.
                ConstraintLayout(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    cardFooter(rupee, opinionModel, showPotentialWin)
                }
            }
        }

        val imageType = opinionModel.opinionType
        // A missing URL becomes an empty string before it reaches RemoteImage.
        val imageUrl = if (imageType != null && imageType.equals("Event", true)) {
            opinionModel.eventImage ?: ""
        } else {
            opinionModel.pollImage ?: ""
        }

        // Declared after the card, so it is drawn on top. Padding comes before size, which offsets
        // the 72dp circle 12dp from the start. The clip comes before the border and background, so
        // all three follow the circle.
        RemoteImage(
            imageUrl,
            Modifier
                .padding(start = 12.dp)
                .size(72.dp, 72.dp)
                .clip(CircleShape)
                .border(2.dp, AvatarBorderColor, CircleShape)
                .background(Color.White, CircleShape)
                .constrainAs(profileImage, FooterConstraints),
            contentScale = ContentScale.Crop
        )
    }
}
