/*
 * Hosts the team-selection screen: ElmeRoScene gets the Hilt view model, starts the first team
 * fetch, and wraps ElmeRoContent in the app theme. Its activity-result launcher resets both team
 * states and fetches again when a launched activity returns RESULT_OK. startTeamEdit opens a team
 * for editing, and TeamItem is the card-wrapped row used for every team in both lists.
 */
package app.elmero

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.home.EmptyStateSetter
import app.theme.AppTheme
import com.drabetia.prod.R
import app.daltetia.MyTeamModel
import com.drabetia.tube11.elmero.ElmeRoViewModel

@Composable
fun ElmeRoScene(
    model: ElmeRoViewModel = hiltViewModel()
) {
    // The cast throws if the hosting context is not an AppCompatActivity, which ElmeRoContent
    // needs for its fragment manager.
    val context = LocalContext.current as AppCompatActivity
    // A constant key runs the fetch once each time the scene enters composition, not on
    // recomposition.
    LaunchedEffect(key1 = "ElmeRoScene") {
        model.fetchTeams()
    }

    // Reload the team lists when a team was created or edited
    val activityLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // Both team states are reset before fetchTeams runs again, so the list is rebuilt
                // from the new fetch.
                EmptyStateSetter.setEmptyState(model.teamsState)
                EmptyStateSetter.setEmptyState(model.starTeamsState)
                model.fetchTeams()
            }
        }

    AppTheme.ThemedContent {
        ElmeRoContent(
            model = model,
            activity = context,
            activityLauncher = activityLauncher
        )
    }
}


/**
 * This uses startActivity instead of the result launcher, so returning from an edit does not
 * trigger the reload in ElmeRoScene.
 */
fun startTeamEdit(activity: AppCompatActivity, model: ElmeRoViewModel, teamIdToEdit: String) {
    // Starts from the same create-team intent and adds extras that name the team, contest and
    // league to open at the preview-with-edit destination.
    val intent = model.buildCreateTeamIntent(activity).apply {
        putExtra("TEAM_CREATION_START_DESTINATION", "PreviewTeamWithEditIcon")
        putExtra("TEAM_ID", teamIdToEdit)
        putExtra("CONTEST_ID", model.contestId)
        putExtra("SHOW_EDIT_ICON", false)
        putExtra("LEAGUE_META_DATA_FOR_A_TEAM", model.league)
    }
    activity.startActivity(intent)
}


/**
 * The shared row is wrapped in a shadowed white card with rounded bottom corners, and its click is
 * turned into a call carrying the team's id.
 */
@Composable
fun TeamItem(
    modifier: Modifier,
    team: MyTeamModel,
    teamName: String,
    selected: Boolean,
    onClick: (String) -> Unit,
    onTeamClick: () -> Unit,
    teamNameTransfrom: String = ""
) {
    Card(
        modifier = modifier.shadow(
            elevation = 16.dp,
            ambientColor = colorResource(R.color._ambient_color),
            spotColor = colorResource(R.color._spot_color)
        ),
        shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 20.dp, bottomStart = 20.dp),
        backgroundColor = Color.White
    ) {
        // The fully qualified name calls the row from app.sysavan; an unqualified TeamItem here
        // would resolve to this function and recurse.
        app.sysavan.TeamItem(
            Modifier.fillMaxWidth().padding(end = 16.dp, bottom = 16.dp),
            team,
            teamName,
            selected,
            { onClick(team.id) },
            { onTeamClick() },
            teamNameTransfrom
        )
    }
}
