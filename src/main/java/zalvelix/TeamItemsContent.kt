/*
 * Composes one list row for teams[index]: a radio button followed by the team's TeamSelection
 * card. The radio is checked only when the shared selectedTeamId equals this team's id. Tapping it
 * runs SelectTeamAction, which writes that shared state and the view model, while tapping the card
 * reports the id through onSelect via TeamClickAction.
 */
package zalvelix

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.TeamSelection
import app.daltetia.MyTeamModel
import app.theme.ColorTokens
import com.drabetia.tube11.homescreen.pick_star_team.ZalveLixViewModel

@Composable
fun LazyItemScope.TeamItemsContent(
    teams: List<MyTeamModel>,
    onSelect: (String) -> Unit,
    selectedTeamId: MutableState<String>,
    viewModel: ZalveLixViewModel,
    index: Int
) {
    // This throws if index is outside teams; ZalveLixList passes only 0 until teams.size.
    val team = teams[index]
    Row {
        RadioButton(
            selected = selectedTeamId.value == team.id,
            onClick = SelectTeamAction(team, viewModel, selectedTeamId),
            modifier = Modifier.wrapContentSize(),
            colors = RadioButtonDefaults.colors(
                selectedColor = ColorTokens.primary,
                unselectedColor = ColorTokens.grey
            )
        )
        // A null name falls back to a 1-based label, so index 0 shows "Team 1". The click action
        // is remembered per onSelect and team, so recomposition reuses the same instance.
        TeamSelection(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            team = team,
            name = team.name ?: "Team ${index + 1}",
            starScore = team.starScore,
            enabled = false,
            onSelect = HomeContainerFragment2,
            onClick = remember(onSelect, team) { TeamClickAction(onSelect, team) }
        )
    }
}
