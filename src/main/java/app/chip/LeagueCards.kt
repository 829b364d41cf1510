/*
 * Builds the league contest cards and their smaller decorations for a Compose list. ContestCard
 * and FeaturedContestCard share one layout: inside a ConstraintLayout, a 16dp guideline marks
 * where the shadowed LeagueCardContent body starts, a timer badge is centred on that guideline,
 * and a strip is anchored under the body. Each card remembers three states: the badge text, the
 * badge background and the badge text colour. It passes them to a countdown effect called from the
 * LeagueTimerEffect callback, and the badge reads them back when it draws. ContestCard picks its
 * strip colour and arrow from the contest-type string and the card's index, and can add a pulse
 * and a shimmer. FeaturedContestCard shows a row of tags instead. The remaining functions are
 * tags, a top shadow and a section header.
 */
package app.chip

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.account.ContestTier as ContestType
import app.theme.ColorTokens
import app.ui.widgets.AppText
import com.drabetia.prod.R

/**
 * League contest card with a countdown badge and a contest-type strip.
 */
@Composable
fun ContestCard(
    modifier: Modifier = Modifier,
    cardIndex: Int,
    isAnimating: Boolean = false,
    timeFontWeight: FontWeight,
    dateFontWeight: FontWeight,
    timeFontSize: TextUnit,
    dateFontSize: TextUnit,
    startTime: String,
    endTime: String,
    startDate: String,
    featuredContestType: String,
    featuredPoolPrize: String,
    timeColor: Color,
    dateColor: Color,
    bannerColor: Color,
    isHighlighted: Boolean,
    timerAlpha: Float = 0.3f,
    originalStartTime: String,
    originalEndDateTime: String,
    isCompleted: Boolean = false,
    onTimerStart: () -> Unit = {},
    onButtonClick: () -> Unit = {},
    onTimerEnd: () -> Unit = {},
    isFeatured: Boolean = false,
) {
    // Read once during composition and handed to the countdown effect inside the timer callback,
    // along with the remembered badge states.
    val context = LocalContext.current

    // Both branches make the whole card clickable with no ripple, because indication is null, and
    // both add 8dp of bottom padding. Only the featured branch paints CardBackground and applies
    // the pulsing scale.
    val cardModifier = if (isFeatured) {
        // Featured cards pulse gently between 95% and 100% scale
        val infiniteTransition = rememberInfiniteTransition()
        // Goes from 0.95 to 1 in 500ms, then reverses, so a full shrink-and-grow cycle takes
        // 1000ms.
        val scale by infiniteTransition.animateFloat(
            initialValue = 0.95f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(tween(500), RepeatMode.Reverse)
        )
        // The background sits before the padding, so it also fills the 8dp bottom gap.
        // graphicsLayer comes last, so only the inner content is scaled while the background and
        // click area stay full size.
        modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onButtonClick() }
            .background(ColorTokens.CardBackground)
            .padding(bottom = 8.dp)
            .graphicsLayer {
                // The scale state is read inside the layer block, so each animation frame updates
                // the layer without recomposing the card.
                scaleX = scale
                scaleY = scale
            }
    } else {
        // The non-featured card has no background of its own, so whatever is behind it shows
        // through.
        modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onButtonClick() }
            .padding(bottom = 8.dp)
    }

    ConstraintLayout(modifier = cardModifier) {
        // The shimmer reference is only constrained when isFeatured is true.
        val (card, timer, strip, shimmer) = createRefs()
        // The card's top is linked to this guideline, and the badge links both its top and bottom
        // to it. The badge is therefore centred on the card's top edge, with half of it above the
        // card.
        val topGuideline = createGuidelineFromTop(16.dp)

        // These start as empty text with TimerDefault for both the background and the text colour,
        // so the badge shows nothing until the countdown effect writes to them.
        val timeLeft = remember { mutableStateOf("") }
        val timerBackground = remember { mutableStateOf(ColorTokens.TimerDefault) }
        val timerTextColor = remember { mutableStateOf(ColorTokens.TimerDefault) }

        // The callback receives a time and a state and forwards them, together with the three
        // mutable states and the start and end callbacks, to FeaturedLeagueCountdownEffect.
        LeagueTimerEffect(originalStartTime, originalEndDateTime) { time, state ->
            FeaturedLeagueCountdownEffect(
                time,
                state,
                timeLeft,
                context,
                isAnimating,
                timerBackground,
                timerTextColor,
                onTimerStart,
                onTimerEnd
            )
        }

        // The shadow rounds only the top corners, so the body joins the strip below, whose bottom
        // corners are the rounded ones.
        LeagueCardContent(
            Modifier
                .fillMaxWidth()
                .constrainAs(card) { top.linkTo(topGuideline) }
                .wrapContentHeight()
                .shadow(
                    8.dp,
                    RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp),
                    ambientColor = colorResource(R.color._ambient_color),
                    spotColor = colorResource(R.color._spot_color)
                ),
            timeFontWeight,
            dateFontWeight,
            timeFontSize,
            dateFontSize,
            startTime,
            endTime,
            startDate,
            timeColor,
            dateColor,
            bannerColor,
            timerAlpha,
            20.dp,
            12.dp,
            isCompleted,
            isHighlighted,
            onButtonClick
        )

        // For example, type "MEGA" with prize "50,000" gives "MEGA", a space, the rupees string, a
        // space, then "50,000". An empty or whitespace-only prize leaves just the type.
        val stripText = if (!featuredPoolPrize.isBlank()) {
            featuredContestType + " " + stringResource(R.string.rupees) + " " + featuredPoolPrize
        } else {
            featuredContestType
        }
        // Matching against the enum names ignores case. A HOT contest is Green only at cardIndex 0
        // or 1 and Primary elsewhere, so "hot" at index 2 gets Primary. FREE gives Green, MEGA
        // gives Pink, and any other string falls back to Primary.
        val stripColor = if (ContestType.HOT.name.equals(featuredContestType, ignoreCase = true)) {
            if (cardIndex != 0 && cardIndex != 1) ColorTokens.Primary else ColorTokens.Green
        } else if (ContestType.FREE.name.equals(featuredContestType, ignoreCase = true)) {
            ColorTokens.Green
        } else if (ContestType.MEGA.name.equals(featuredContestType, ignoreCase = true)) {
            ColorTokens.Pink
        } else {
            ColorTokens.Primary
        }
        // The arrow follows the strip colour. The green arrow goes with HOT at index 0 or 1 and
        // with FREE, the pink arrow goes with MEGA, and every other case keeps the default arrow.
        // A new contest type needs matching changes here and in stripColor.
        var arrowIcon = R.drawable.ic_right_arrow_league_card
        if (ContestType.HOT.name.equals(featuredContestType, ignoreCase = true)) {
            if (cardIndex == 0 || cardIndex == 1) {
                arrowIcon = R.drawable.ic_right_arrow_league_green
            }
        } else if (!ContestType.FREE.name.equals(featuredContestType, ignoreCase = true)) {
            if (ContestType.MEGA.name.equals(featuredContestType, ignoreCase = true)) {
                arrowIcon = R.drawable.ic_right_arrow_league_pink
            }
        } else {
            arrowIcon = R.drawable.ic_right_arrow_league_green
        }

        // Anchored under the card body's bottom edge, so the strip and body form one block below
        // the badge.
        LeagueStrip(
            Modifier.constrainAs(strip) { top.linkTo(card.bottom) },
            stripText,
            stripColor,
            arrowIcon
        )

        // The shimmer is composed after the body and strip but before the badge, so it draws over
        // the card while the badge stays on top.
        if (isFeatured) {
            // Diagonal shimmer sweeping across the card
            val shimmerColors = listOf(
                Color.Transparent,
                ColorTokens.Shimmer.copy(alpha = 0.5f),
                Color.Transparent
            )
            val shimmerSize = 70.dp
            val configuration = LocalConfiguration.current
            val density = LocalDensity.current
            val travelHeightPx = with(density) { shimmerSize.toPx() }
            // Travel width is the screen width minus 32dp. A 360dp screen gives 328dp. The travel
            // height and the band size are both 70dp.
            val travelWidthPx = with(density) { (configuration.screenWidthDp - 32).dp.toPx() }
            val shimmerSizePx = with(density) { shimmerSize.toPx() }

            val shimmerTransition = rememberInfiniteTransition()
            // Both offsets share the 1000ms linear restart timing, so they move together and the
            // band sweeps diagonally. At density 1 on a 360dp screen, x runs from 0 to 398 while y
            // runs from 0 to 140.
            val offsetX by shimmerTransition.animateFloat(
                initialValue = 0f,
                targetValue = travelWidthPx + shimmerSizePx,
                animationSpec = infiniteRepeatable(
                    tween(durationMillis = 1000, easing = LinearEasing),
                    RepeatMode.Restart
                )
            )
            val offsetY by shimmerTransition.animateFloat(
                initialValue = 0f,
                targetValue = travelHeightPx + shimmerSizePx,
                animationSpec = infiniteRepeatable(
                    tween(durationMillis = 1000, easing = LinearEasing),
                    RepeatMode.Restart
                )
            )
            // The band runs from one band size behind the offset up to the offset. At the start it
            // lies entirely at negative coordinates, and at the end its trailing edge has reached
            // the travel extent. Outside the band, the default clamp mode extends the Transparent
            // end colours, so only the band is visible.
            val brush = Brush.linearGradient(
                colors = shimmerColors,
                start = Offset(offsetX - shimmerSizePx, offsetY - shimmerSizePx),
                end = Offset(offsetX, offsetY)
            )
            // Filling the constraints in both directions makes the box cover the whole layout. The
            // 8dp top padding comes before the background, so the sweep does not paint the top
            // 8dp.
            Box(
                modifier = Modifier
                    .constrainAs(shimmer) {
                        centerTo(parent)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .padding(top = 8.dp)
                    .background(brush)
            )
        }

        // The badge is composed last, so it draws over the body and the shimmer. drawBehind comes
        // before the padding, so the background rectangle covers the padded area, and it reads the
        // colour state at draw time.
        AppText(
            text = timeLeft.value,
            modifier = Modifier
                .constrainAs(timer) {
                    top.linkTo(topGuideline)
                    bottom.linkTo(topGuideline)
                }
                .drawBehind { drawRect(timerBackground.value) }
                .padding(horizontal = 12.dp)
                .padding(vertical = 2.dp),
            color = timerTextColor.value,
            fontSize = 10.sp
        )
    }
}

/**
 * Shows a 16dp icon next to the "filling fast" label in a row that is only as tall as its content,
 * with both vertically centred.
 */
@Composable
fun FillingFastTag(modifier: Modifier) {
    Row(
        modifier = modifier.wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_filling_fast),
            contentDescription = "Right Arrow League Card",
            modifier = Modifier.size(16.dp)
        )
        // The CardBackground fill and 4dp side padding give the label a solid backing of the
        // card's colour.
        AppText(
            text = stringResource(R.string.filling_fast),
            modifier = Modifier
                .background(ColorTokens.CardBackground, RectangleShape)
                .padding(horizontal = 4.dp),
            color = ColorTokens.Green,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The text box takes all the width left after the 24dp icon. Its 1dp end padding comes before the
 * background, so a thin unpainted gap separates the coloured strip from the icon.
 */
@Composable
fun LeagueStrip(modifier: Modifier, stripText: String, stripColor: Color, iconRes: Int) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .height(24.dp)
                .weight(1f, fill = true)
                .padding(end = 1.dp)
                .background(stripColor, RoundedCornerShape(0.dp, 0.dp, 8.dp, 8.dp))
        ) {
            AppText(
                text = stripText,
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
        Image(
            painter = painterResource(iconRes),
            contentDescription = "Right Arrow League Card",
            modifier = Modifier.size(24.dp)
        )
    }
}

/**
 * The end padding is applied outside the background, so adjacent tags are separated by endPadding
 * of empty space. The 16dp horizontal padding is inside the coloured shape.
 */
@Composable
fun LeagueTag(
    tag: String,
    backgroundColor: Color,
    textColor: Color,
    endPadding: Dp = 4.dp,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .height(24.dp)
            .padding(end = endPadding)
            .wrapContentHeight()
            .background(backgroundColor, RoundedCornerShape(0.dp, 0.dp, 8.dp, 8.dp))
            .padding(horizontal = 16.dp)
    ) {
        AppText(
            text = tag,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Draws one tag per string, in list order, all with TagBackground. An empty list gives an empty
 * row.
 */
@Composable
fun LeagueTagRow(modifier: Modifier, tags: List<String>, textColor: Color) {
    Row(modifier = modifier) {
        tags.forEach { tag ->
            LeagueTag(tag, ColorTokens.TagBackground, textColor)
        }
    }
}

/**
 * The tag row is pinned to the start and the arrow to the end, both centred vertically. A light
 * theme switches both the tag text colour and the arrow drawable.
 */
@Composable
fun LeagueTagStrip(modifier: Modifier, tagList: List<String>, isLightTheme: Boolean) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val (tags, arrow) = createRefs()

        LeagueTagRow(
            modifier = Modifier.constrainAs(tags) {
                start.linkTo(parent.start)
                centerVerticallyTo(parent)
            },
            tags = tagList,
            textColor = if (isLightTheme) ColorTokens.PrimaryLight else ColorTokens.Primary
        )
        Image(
            painter = painterResource(
                if (isLightTheme) R.drawable.ic_right_arrow_league_card_light
                else R.drawable.ic_right_arrow_league_card
            ),
            contentDescription = "Right Arrow League Card",
            modifier = Modifier
                .size(24.dp)
                .constrainAs(arrow) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                }
        )
    }
}

/**
 * Uses the same badge-on-guideline layout as ContestCard, but with a transparent background, no
 * pulse or shimmer, and a tag strip under the body. isLightTheme is passed to both the countdown
 * effect and the tag strip.
 */
@Composable
fun FeaturedContestCard(
    modifier: Modifier = Modifier,
    isAnimating: Boolean = false,
    timeFontWeight: FontWeight,
    dateFontWeight: FontWeight,
    timeFontSize: TextUnit,
    dateFontSize: TextUnit,
    startTime: String,
    endTime: String,
    startDate: String,
    featuredContestTypes: List<String>,
    isLightTheme: Boolean,
    timeColor: Color,
    dateColor: Color,
    bannerColor: Color,
    isHighlighted: Boolean,
    timerAlpha: Float = 0.3f,
    originalStartTime: String,
    originalEndDateTime: String,
    onTimerStart: () -> Unit = {},
    onButtonClick: () -> Unit = {},
    onTimerEnd: () -> Unit = {},
) {
    val context = LocalContext.current

    // Makes the whole card clickable without a ripple. The transparent background lets whatever is
    // behind the card show around it.
    val cardModifier = modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) { onButtonClick() }
        .background(Color.Transparent)
        .padding(bottom = 8.dp)

    ConstraintLayout(modifier = cardModifier) {
        val (card, timer, tagStrip, shimmer) = createRefs()
        val topGuideline = createGuidelineFromTop(16.dp)

        // Same starting values as in ContestCard: empty text and TimerDefault for both colours,
        // until LeagueCountdownEffect writes to them.
        val timeLeft = remember { mutableStateOf("") }
        val timerBackground = remember { mutableStateOf(ColorTokens.TimerDefault) }
        val timerTextColor = remember { mutableStateOf(ColorTokens.TimerDefault) }

        // This effect also receives isLightTheme, which FeaturedLeagueCountdownEffect in
        // ContestCard does not.
        LeagueTimerEffect(originalStartTime, originalEndDateTime) { time, state ->
            LeagueCountdownEffect(
                time,
                state,
                timeLeft,
                context,
                isAnimating,
                timerBackground,
                timerTextColor,
                isLightTheme,
                onTimerStart,
                onTimerEnd
            )
        }

        // isCompleted is not passed here, so LeagueCardContent's own default for it applies. The
        // last two values are passed by name.
        LeagueCardContent(
            Modifier
                .fillMaxWidth()
                .constrainAs(card) { top.linkTo(topGuideline) }
                .wrapContentHeight()
                .shadow(
                    8.dp,
                    RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp),
                    ambientColor = colorResource(R.color._ambient_color),
                    spotColor = colorResource(R.color._spot_color)
                ),
            timeFontWeight,
            dateFontWeight,
            timeFontSize,
            dateFontSize,
            startTime,
            endTime,
            startDate,
            timeColor,
            dateColor,
            bannerColor,
            timerAlpha,
            20.dp,
            12.dp,
            isHighlighted = isHighlighted,
            onClick = onButtonClick
        )

        // Composed after the body, so the badge draws over the card's top edge.
        AppText(
            text = timeLeft.value,
            modifier = Modifier
                .constrainAs(timer) {
                    top.linkTo(topGuideline)
                    bottom.linkTo(topGuideline)
                }
                .drawBehind { drawRect(timerBackground.value) }
                .padding(horizontal = 12.dp)
                .padding(vertical = 2.dp),
            color = timerTextColor.value,
            fontSize = 10.sp
        )

        // Anchored under the card body, in the same place where ContestCard puts its coloured
        // strip.
        LeagueTagStrip(
            Modifier.constrainAs(tagStrip) { top.linkTo(card.bottom) },
            featuredContestTypes,
            isLightTheme
        )
    }
}

/**
 * A 16dp-tall strip whose 16dp shadow falls only upward, used to give the edge of a card a top
 * shadow.
 */
@Composable
fun CardTopShadow() {
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .height(16.dp)
            // Let the shadow show above the box while cutting it off below
            .drawWithContent {
                // With a 16dp box, drawing is allowed from -16dp to 16dp vertically. left and
                // right keep their defaults of 0 and the width, so the shadow is also cut off at
                // the side edges. This modifier sits before shadow and background, so drawContent
                // includes both of them.
                clipRect(top = -size.height, bottom = size.height) {
                    this@drawWithContent.drawContent()
                }
            }
            .shadow(
                16.dp,
                RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
                ambientColor = colorResource(R.color.black),
                spotColor = colorResource(R.color.black)
            )
            .background(ColorTokens.CardBackground)
    )
}

/**
 * The divider runs across the centre with a 16dp inset on each side. The centred label's
 * CardBackground fill covers the middle of the line, so the line appears broken around the text.
 * addTopPadding adds 16dp above, and 12dp is always added below.
 */
@Composable
fun UpcomingLeaguesHeader(addTopPadding: Boolean = false) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(ColorTokens.CardBackground)
            .padding(top = if (addTopPadding) 16.dp else 0.dp, bottom = 12.dp)
    ) {
        Divider(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(Alignment.Center),
            color = ColorTokens.Primary,
            thickness = 1.dp
        )
        AppText(
            text = stringResource(R.string.upcoming_leagues),
            modifier = Modifier
                .align(Alignment.Center)
                .background(ColorTokens.CardBackground, RectangleShape)
                .padding(horizontal = 4.dp),
            color = ColorTokens.Primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
