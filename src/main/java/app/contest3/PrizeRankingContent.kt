/*
 * Draws a three-place podium inside the caller's ConstraintLayoutScope, so it must run inside a
 * ConstraintLayout content block that owns that scope. The gold column is centered at the parent's
 * top, and the silver and bronze columns hang off its left and right edges with their tops aligned
 * to it. Each column stacks an avatar with a crown overlaid at its bottom, then a one-line name
 * and a two-decimal score. Tapping a column passes that column's item to onItemClick.
 */
package app.contest3

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.drabetia.prod.R
import app.contest.model.ContestTournamentItem
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text

// Lays out the three podium columns inside a ConstraintLayout.
@Composable
fun PrizeRankingContent(
    leaderboardState: ConstraintLayoutScope,
    onJoinClick: () -> Unit,
    onItemClick: (ContestTournamentItem) -> Unit,
    goldWinner: ContestTournamentItem,
    silverWinner: ContestTournamentItem,
    bronzeWinner: ContestTournamentItem,
) {
    // createRefs and constrainAs exist only on ConstraintLayoutScope, which is why the body runs
    // inside this scope.
    with(leaderboardState) {
        // The gold reference is the anchor that both other columns link to, so it alone is
        // constrained to the parent.
        val (goldRef, silverRef, bronzeRef) = createRefs()
        // clickable comes first in the chain, so the tap area covers the whole column, including
        // its name and score.
        Column(modifier = Modifier
            .clickable { onItemClick(goldWinner) }
            .wrapContentHeight()
            .constrainAs(goldRef) {
                // Linking both start and end to the parent, with the default bias, centers the
                // column horizontally, and linking top to the parent's top makes it the highest
                // column.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .wrapContentSize()) {
            // The box is 98dp, the avatar 90dp and the crown 26dp, so the bottom-aligned crown
            // starts at 72dp and overlaps the avatar's lower 18dp.
            Box(modifier = Modifier.height(98.dp)) {
                Image(
                    modifier = Modifier
                        .wrapContentSize()
                        .height(90.dp)
                        .align(Alignment.TopCenter),
                    painter = painterResource(id = R.drawable.ic_user_gold),
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight
                )
                Image(
                    modifier = Modifier
                        .wrapContentSize()
                        .height(26.dp)
                        .width(39.dp)
                        .align(Alignment.BottomCenter),
                    painter = painterResource(id = R.drawable.ic_gold_crown),
                    contentDescription = null
                )
            }
            // A null name shows as empty text, and a long name is cut to one line with an ellipsis
            // inside the fixed 140dp width.
            Text(
                text = goldWinner.name ?: "",
                color = ColorTokens.winnerNameColor,
                textAlign = TextAlign.Center,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .width(140.dp)
            )
            // The score is converted to Float and rounded to two decimals, so 87.456 becomes
            // 87.46; String.format uses the default locale, so the separator may be a comma.
            Text(
                text = String.format("%.2f", goldWinner.score.toFloat()),
                color = ColorTokens.winnerScoreColor,
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .wrapContentWidth()
                    .horizontalScroll(rememberScrollState())
            )
        }
        // This column has no parent constraint of its own, so moving or resizing the gold column
        // moves it too.
        Column(modifier = Modifier
            .clickable { onItemClick(silverWinner) }
            .constrainAs(silverRef) {
                // Linking top to gold's top and end to gold's start places silver directly left of
                // gold; the 22dp top padding comes after constrainAs, so it shifts the content
                // down inside those bounds and leaves gold 22dp higher.
                top.linkTo(goldRef.top)
                end.linkTo(goldRef.start)
            }
            .wrapContentSize()
            .padding(top = 22.dp)) {
            // This uses the same overlay scheme at a smaller size: a 78dp box, a 70dp avatar and a
            // 26dp crown starting at 52dp, again overlapping by 18dp.
            Box(modifier = Modifier.height(78.dp)) {
                Image(
                    modifier = Modifier
                        .wrapContentSize()
                        .height(70.dp)
                        .align(Alignment.TopCenter),
                    painter = painterResource(id = R.drawable.ic_user_silver),
                    contentDescription = null
                )
                Image(
                    modifier = Modifier
                        .wrapContentSize()
                        .height(26.dp)
                        .width(39.dp)
                        .align(Alignment.BottomCenter),
                    painter = painterResource(id = R.drawable.ic_silver_crown),
                    contentDescription = null
                )
            }
            Text(
                text = silverWinner.name ?: "",
                color = ColorTokens.winnerNameColor,
                textAlign = TextAlign.Center,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .width(140.dp)
            )
            // Each score keeps its own remembered scroll state, so a score wider than the column
            // scrolls horizontally instead of wrapping, and its position survives recomposition.
            Text(
                text = String.format("%.2f", silverWinner.score.toFloat()),
                color = ColorTokens.winnerScoreColor,
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .wrapContentWidth()
                    .horizontalScroll(rememberScrollState())
            )
        }
        // This mirrors silver: top linked to gold's top and start to gold's end puts bronze on the
        // right, with the same 22dp downward offset.
        Column(modifier = Modifier
            .clickable { onItemClick(bronzeWinner) }
            .wrapContentHeight()
            .constrainAs(bronzeRef) {
                top.linkTo(goldRef.top)
                start.linkTo(goldRef.end)
            }
            .wrapContentSize()
            .padding(top = 22.dp)) {
            Box(modifier = Modifier.height(78.dp)) {
                Image(
                    modifier = Modifier
                        .wrapContentSize()
                        .height(70.dp)
                        .align(Alignment.TopCenter),
                    painter = painterResource(id = R.drawable.ic_user_bronze),
                    contentDescription = null
                )
                Image(
                    modifier = Modifier
                        .wrapContentSize()
                        .height(26.dp)
                        .width(39.dp)
                        .align(Alignment.BottomCenter),
                    painter = painterResource(id = R.drawable.ic_bronze_crown),
                    contentDescription = null
                )
            }
            Text(
                text = bronzeWinner.name ?: "",
                color = ColorTokens.winnerNameColor,
                textAlign = TextAlign.Center,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .width(140.dp)
            )
            Text(
                text = String.format("%.2f", bronzeWinner.score.toFloat()),
                color = ColorTokens.winnerScoreColor,
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .wrapContentWidth()
                    .horizontalScroll(rememberScrollState())
            )
        }
    }
}
