/*
 * Lays out three rank badge images and a leaderboard summary inside a ConstraintLayout scope,
 * split by a vertical guideline at about two-thirds of the width. Badges one and two share the
 * left part, with one at the top and two at the bottom. Badge three sits at the bottom right. The
 * summary sits at the top right.
 */
package app.tournament.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.drabetia.prod.R
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel

@Composable
private fun ConstraintLayoutScope.RankBadgesContent(
    viewModel: TournamentViewModel
) {
    val (badge1, badge2, badge3, header) = createRefs()
    // Start and end constraints on the same element centre it between them, so both left-part
    // badges are centred horizontally in the left two-thirds.
    val midline = createGuidelineFromStart(0.66999996f)

    Image(
        painterResource(id = R.drawable.ic_rank_two_user),
        contentDescription = null,
        modifier = Modifier
            .constrainAs(badge2) {
                start.linkTo(parent.start)
                end.linkTo(midline)
                bottom.linkTo(parent.bottom)
            }
    )

    Image(
        painterResource(id = R.drawable.ic_rank_one_user),
        contentDescription = null,
        modifier = Modifier
            .constrainAs(badge1) {
                start.linkTo(parent.start)
                end.linkTo(midline)
                top.linkTo(parent.top)
            }
    )

    Image(
        painterResource(id = R.drawable.ic_rank_three_user),
        contentDescription = null,
        modifier = Modifier
            .constrainAs(badge3) {
                // Centres badge three between the guideline and the parent end.
                start.linkTo(midline)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }
    )

    // The box wraps its content and starts at the guideline with no end constraint. Its 4dp end
    // padding keeps the summary off whatever lies to its right.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .padding(end = 4.dp)
            .constrainAs(header) {
                start.linkTo(midline)
                top.linkTo(parent.top)
            }
    ) {
        LeaderboardSummary(viewModel)
    }
}
