/*
 * Lays out three children in the caller's ConstraintLayout: an elevated white card, a circular
 * network avatar and a tag label, each tied to one shared top guideline or to the parent edges.
 * The caller supplies the card body, which receives the same tournament. The card is emitted
 * first, so the avatar and the tag draw over it.
 */
package app.tournament.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.widgets.AppCard
import app.ui.widgets.Ribbon as TagLabel
import app.ui.widgets.NetworkImage
import tournament.TournamentEvent
import app.theme.ColorTokens.Border as AvatarBorderColor

/**
 * A tournament card: the card body starts below a guideline so the round avatar overlaps its
 * top edge, and a tag sits at the card's top end.
 */
@Composable
fun ConstraintLayoutScope.TournamentCardContent(
    tournament: TournamentEvent,
    cardContent: @Composable (TournamentEvent) -> Unit,
) {
    // The card and the tag both start 25dp down, while the 55dp avatar starts at 0, so the
    // avatar's lower 30dp overlaps the card.
    val cardTop = createGuidelineFromTop(25.dp)
    val (cardRef, avatarRef, tagRef) = createRefs()

    AppCard(
        modifier = Modifier
            .constrainAs(cardRef) {
                top.linkTo(cardTop)
            }
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        elevation = 6.dp,
        cornerRadius = 16.dp,
        backgroundColor = Color.White,
    ) {
        cardContent(tournament)
    }
    // The border and the white fill are drawn with CircleShape before the clip, so the image
    // itself is cropped to the circle.
    NetworkImage(
        imageUrl = tournament.imageUrl,
        modifier = Modifier
            .size(55.dp, 55.dp)
            .border(1.5.dp, AvatarBorderColor, CircleShape)
            .background(Color.White, CircleShape)
            .clip(CircleShape)
            .constrainAs(avatarRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
        contentScale = ContentScale.Crop,
    )
    TagLabel(
        modifier = Modifier
            .padding(end = 10.dp)
            .constrainAs(tagRef) {
                top.linkTo(cardTop)
                end.linkTo(parent.end)
            },
        text = tournament.ribbon,
    )
}
