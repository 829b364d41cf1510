/*
 * Renders the first team in the list as a TeamItem, marked selected when the shared selection
 * state equals that team's id. Tapping the item selects it through TeamSelectedHandler, and the
 * team action starts editing through ShareTeamAction.
 */
package app.elmero

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.appcompat.app.AppCompatActivity
import com.drabetia.tube11.elmero.ElmeRoViewModel
import app.daltetia.MyTeamModel

internal class TeamItemSection(
    private val teams: List<MyTeamModel>,
    private val teamName: MutableState<String>,
    private val viewModel: ElmeRoViewModel,
    private val activity: AppCompatActivity
) {
    @Composable
    fun LazyItemScope.TeamItemContent() {
        // Only the first team is shown, and an empty list throws IndexOutOfBoundsException here.
        val team = teams[0]
        TeamItem(
            modifier = Modifier.background(color = Color.White, shape = RectangleShape),
            team = team,
            teamName = team.name ?: "Team 1",
            selected = readStringState(teamName) == team.id,
            onClick = TeamSelectedHandler(team, viewModel, teamName),
            onTeamClick = ShareTeamAction(team, activity, viewModel),
            teamNameTransfrom = team.starScore.orEmpty()
        )
    }
}
