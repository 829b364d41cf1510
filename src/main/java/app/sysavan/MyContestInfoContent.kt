/*
 * Draws the body of a joined contest's card inside a ConstraintLayout, as one full-width column
 * pinned to the parent's top. Every figure, icon choice and team name comes from the MyContest
 * passed in, and nothing is kept between recompositions. The only action it raises is onAddClick,
 * when the trailing add icon is tapped.
 */
package app.sysavan

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme.ColorTokens
import app.ui.widgets.AppText
import com.drabetia.prod.R
import contest.content.MyContest

/**
 * A joined contest's card content: prize pool, fill progress and spots, users and contest kind,
 * then the teams that joined with a "+" to join with another team.
 */
@Composable
internal fun ConstraintLayoutScope.ContestInfoContent(context: Context, contest: MyContest, onAddClick: () -> Unit) {
    // A fresh reference for the column. Only its top is constrained, so the scope places it at the
    // layout's top and its own fillMaxWidth sets the width.
    val content = createRef()
    Column(Modifier.fillMaxWidth().constrainAs(content) { top.linkTo(parent.top) }) {
        // A small secondary label that sits above the amount it names.
        AppText(stringResource(R.string._prize_pool), fontSize = 12.sp, color = ColorTokens.TextSecondary)
        // The amount is the rupee symbol from resources followed by poolPrize as it stands, with
        // no number formatting applied.
        AppText(
            context.getString(R.string._rupee_symbol) + contest.poolPrize,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // The fill fraction is occupied over max spots, so 30 of 120 gives 0.25. A maxSpots of 0
        // shows an empty bar instead of dividing by zero.
        LinearProgressIndicator(
            progress = if (contest.maxSpots == 0) 0f else contest.occupiedSpots.toFloat() / contest.maxSpots,
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            color = ColorTokens.Accent,
        )
        // The left text reads availableSpots, its own field, rather than deriving it from the two
        // counts above. Its weight of 1 pushes the total to the right edge.
        Row(Modifier.fillMaxWidth()) {
            AppText(
                stringResource(R.string._spots_left, contest.availableSpots.toString()),
                Modifier.weight(1f),
                fontSize = 12.sp,
            )
            // The total is maxSpots with the spots suffix appended directly, with no space added
            // here.
            AppText(contest.maxSpots.toString() + stringResource(R.string._spots), fontSize = 12.sp)
        }
        // The user count's weight of 1 pushes the contest-kind icon and label to the row's end.
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(R.drawable.ic_users), null, Modifier.size(16.dp))
            AppText(
                contest.distinctUserCount.toString() + stringResource(R.string._users),
                Modifier.weight(1f).padding(start = 4.dp),
                fontSize = 12.sp,
            )
            // isFlexible picks both this icon and the label after it, so the two always agree.
            Image(
                painterResource(if (contest.isFlexible) R.drawable.ic_flexible else R.drawable.ic_check_circle),
                null,
                Modifier.size(16.dp),
            )
            AppText(
                stringResource(if (contest.isFlexible) R.string._flexible else R.string._guaranteed),
                Modifier.padding(start = 4.dp),
                fontSize = 12.sp,
            )
        }
        // Team names follow the label in teamParticipation order on one non-wrapping row, and the
        // add icon comes last. An empty list leaves only the label and the icon.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            AppText(stringResource(R.string._my_teams), fontSize = 12.sp, fontWeight = FontWeight.Medium)
            contest.teamParticipation.forEach { team ->
                AppText(team.teamName, Modifier.padding(start = 8.dp), fontSize = 12.sp, color = ColorTokens.Accent)
            }
            // This is the only tappable element of the card body.
            Image(
                painterResource(R.drawable.ic_add),
                null,
                Modifier.padding(start = 8.dp).size(20.dp).clickable { onAddClick() },
            )
        }
    }
}
