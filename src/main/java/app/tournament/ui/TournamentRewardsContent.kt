/*
 * Places the rewards heading, three rank badges and a poster in the caller's ConstraintLayout. The
 * heading shows the total of all winnings, but each badge shows only the reward at its own list
 * position (index 0 for rank one, 1 for rank two, 2 for rank three). Entries beyond the third
 * therefore count toward the total but get no badge.
 */
package app.tournament.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.drabetia.uitournamentscene.remote.data.TournamentRewards
import com.drabetia.prod.R
import app.ui.widgets.AppText as Text
import app.ui.widgets.formatAmount

/**
 * The body of the tournament-rewards sheet: the "Total rewards to be won" heading, the
 * per-rank winnings badges (rank 1–3), and the "big poster" illustration.
 */
@Composable
fun ConstraintLayoutScope.TournamentRewardsContent(
    tournamentRewards: List<TournamentRewards>,
) {
    // The heading and the poster are tied to the parent, while the rank badges form a row in which
    // each badge is anchored to the bottom and end of the one before it.
    val (titleRef, rankOneRef, rankTwoRef, rankThreeRef, posterRef, reservedRef) = createRefs()

    // The title's 12dp start padding matches the rank-one badge, so the heading and the badge row
    // line up on the left. The total is the sum of the given winnings; an entry that is not a
    // number adds nothing.
    Text(
        text = stringResource(
            id = R.string.total_rewards_to_be_won,
            tournamentRewards.sumOf { it.winnings.toDoubleOrNull() ?: 0.0 }.toString().formatAmount(2)
        ),
        modifier = Modifier
            .padding(start = 12.dp, top = 23.dp)
            .constrainAs(titleRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
        color = Color.White,
        fontSize = 9.sp,
    )
    // Rank one anchors the whole badge row at the parent's bottom start, so moving it also moves
    // ranks two and three.
    Box(
        modifier = Modifier
            .padding(start = 12.dp, bottom = 4.dp)
            .constrainAs(rankOneRef) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
            }
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_winnings_rank_one),
            contentDescription = null,
            alignment = Alignment.Center,
        )
        // The catch covers any exception from the index or from formatAmount. For example, a list
        // with two rewards fills ranks one and two and leaves rank three blank.
        var firstPrize = ""
        try {
            firstPrize = tournamentRewards[0].winnings.formatAmount(2)
        } catch (e: Exception) {
            // A missing reward entry leaves the amount empty.
        }
        // The amount is overlaid on the badge image, aligned to the bottom centre of the box.
        Text(
            text = firstPrize,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(top = 1.dp),
            color = Color.White,
            fontSize = 4.sp,
            fontWeight = FontWeight.Bold,
        )
    }
    // Rank two's bottom is linked to rank one's bottom, and both boxes carry the same 4dp bottom
    // padding, so the badges share a baseline with a 10dp gap between them.
    Box(
        modifier = Modifier
            .padding(start = 10.dp, bottom = 4.dp)
            .constrainAs(rankTwoRef) {
                bottom.linkTo(rankOneRef.bottom)
                start.linkTo(rankOneRef.end)
            }
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_winnings_rank_two),
            contentDescription = null,
        )
        var secondPrize = ""
        try {
            secondPrize = tournamentRewards[1].winnings.formatAmount(2)
        } catch (e: Exception) {
            // A missing reward entry leaves the amount empty.
        }
        Text(
            text = secondPrize,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(top = 1.dp),
            color = Color.White,
            fontSize = 4.sp,
            fontWeight = FontWeight.Bold,
        )
    }
    // Rank three follows rank two in the same way, so the row's position depends only on rank one.
    Box(
        modifier = Modifier
            .padding(start = 10.dp, bottom = 4.dp)
            .constrainAs(rankThreeRef) {
                bottom.linkTo(rankTwoRef.bottom)
                start.linkTo(rankTwoRef.end)
            }
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_winnings_rank_three),
            contentDescription = null,
        )
        var thirdPrize = ""
        try {
            thirdPrize = tournamentRewards[2].winnings.formatAmount(2)
        } catch (e: Exception) {
            // A missing reward entry leaves the amount empty.
        }
        Text(
            text = thirdPrize,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(top = 1.dp),
            color = Color.White,
            fontSize = 4.sp,
            fontWeight = FontWeight.Bold,
        )
    }
    // Linking both top and bottom to the parent centres the poster vertically; it sits 14dp in
    // from the end edge.
    Box(
        modifier = Modifier
            .padding(end = 14.dp)
            .wrapContentSize()
            .constrainAs(posterRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            }
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_winning_earn_big_poster),
            contentDescription = null,
        )
    }
}
