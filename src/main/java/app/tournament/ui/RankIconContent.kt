/*
 * Draws a rank badge in a ConstraintLayout: a 61×69 dp icon centred in the parent, with score text
 * whose top-left corner sits at guidelines 28% down and 56% across. The body records the scope's
 * helper hash, resets the scope, then declares references, guidelines and children. It calls
 * onHelpersChanged only when the hash has changed, so the caller can react to changed helpers. The
 * score is read from valueState on each composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tournament.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.widgets.AppText as Text
import app.text.formatNumber as formatValue
import com.drabetia.prod.R

@Composable
fun RankIconContent(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    valueState: State<String>
) {
    // helpersHashCode and reset() are published-internal members of the ConstraintLayout scope
    val previousHelpersHashCode = scope.helpersHashCode
    // The reset must come after the hash is saved, or the comparison at the end would have nothing
    // from the earlier pass.
    scope.reset()
    with(scope) {
        val refs = createRefs()
        val iconRef = refs.component1()
        val scoreRef = refs.component2()
        val topGuideline = createGuidelineFromTop(0.28f)
        val startGuideline = createGuidelineFromStart(0.56f)

        Image(
            painter = painterResource(R.drawable.ic_rank_you_user),
            contentDescription = null,
            modifier = Modifier
                .width(61.dp)
                .height(69.dp)
                .constrainAs(iconRef, ConstrainFillParent)
        )

        val userLeaderboard = valueState.value

        // Any value containing a hyphen shows "--", so "-5" also shows "--". Other values are
        // parsed as a float and truncated toward zero before formatting, so "1234.9" becomes 1234.
        // A non-numeric value with no hyphen makes toFloat throw.
        val totalScore = if (userLeaderboard.contains("-")) "--" else userLeaderboard.toFloat().toInt().toString().formatValue()

        Text(
            modifier = Modifier.constrainAs(scoreRef) {
                top.linkTo(topGuideline)
                start.linkTo(startGuideline)
            },
            text = totalScore,
            color = Color.White,
            fontSize = 7.sp,
            fontWeight = FontWeight.Bold,
        )
    }
    if (scope.helpersHashCode != previousHelpersHashCode) {
        onHelpersChanged()
    }
}
