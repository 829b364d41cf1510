/*
 * Renders the header row of the suggested teams list: a label with the team count and, when there
 * is more than one team, an arrow that toggles the shared expanded state. The arrow's rotation and
 * its toggle value both read the same MutableState. Flipping that state through
 * SuggestedTeamExpandToggle therefore recomposes the arrow pointing the other way. The caller
 * creates and owns the state, so the caller can observe the change.
 */
package app.elmero

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import com.drabetia.tube11.elmero.ElmeRoViewModel
import app.daltetia.MyTeamModel
import app.theme.ColorTokens

internal class SuggestedTeamsSection(
    private val teams: List<MyTeamModel>,
    private val expanded: MutableState<Boolean>,
    private val viewModel: ElmeRoViewModel
) {
    @Composable
    fun LazyItemScope.SuggestedTeamsContent() {
        Row(
            modifier = Modifier
                .background(color = Color.White, shape = RectangleShape)
                .padding(end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // For three teams the label is the suggested-teams string followed by " (3)".
            // weight(1f) lets the label take the leftover width, which pushes the arrow to the end
            // of the row.
            Text(
                text = "${stringResource(R.string._suggested_teams)} (${teams.size})",
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 16.dp)
                    .weight(1f),
                color = ColorTokens.onSurface,
                fontWeight = FontWeight.SemiBold,
                fontSize = 16.sp
            )
            // With zero or one team no arrow is drawn, so the expanded state cannot be changed
            // from this row, but the count is still shown.
            if (teams.size > 1) {
                // The arrow is turned 180 degrees while expanded and left at 0 degrees while
                // collapsed.
                val rotatedModifier = Modifier.rotate(if (readBooleanState(expanded)) 180f else 0f)
                // remember keeps one interaction source across recompositions, and indication =
                // null below means a tap shows no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_down_teams),
                    contentDescription = "Collapse Suggested Teams",
                    modifier = rotatedModifier.toggleable(
                        value = readBooleanState(expanded),
                        interactionSource = interactionSource,
                        indication = null,
                        onValueChange = SuggestedTeamExpandToggle(viewModel, expanded)
                    )
                )
            }
        }
    }
}
