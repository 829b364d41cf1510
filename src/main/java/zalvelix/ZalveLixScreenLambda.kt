package zalvelix

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.daltetia.MyTeamModel
import com.drabetia.tube11.homescreen.pick_star_team.ZalveLixViewModel

// Holds the arguments of the pick star team sheet and draws it again with them
internal class ZalveLixScreenLambda(
    val teams: List<MyTeamModel>,
    val onClick: () -> Unit,
    val onTeamSelected: (String) -> Unit,
    val viewModel: ZalveLixViewModel,
    val modifier: Modifier,
    val changed: Int
) {
    /**
     * Must be called from a composition; it redraws the sheet with the values captured when this
     * holder was built.
     */
    @Composable
    operator fun invoke() {
        ZalveLixSheet(
            teams = teams,
            onClick = onClick,
            onTeamSelected = onTeamSelected,
            viewModel = viewModel,
            modifier = modifier
        )
    }
}
