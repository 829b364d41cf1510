/*
 * Lays out the team-picking screen as a full-size ConstraintLayout, with the team list filling the
 * space above a bottom-pinned button. The selection state lives here and is handed down to every
 * row. The button's enabled flag comes separately from the view model's uiState flow, and a tap
 * calls onClick.
 */
package zalvelix

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.daltetia.MyTeamModel
import com.drabetia.prod.R
import com.drabetia.tube11.homescreen.pick_star_team.ZalveLixViewModel
import app.theme.ColorTokens

@Composable
fun ZalveLixContent(
    viewModel: ZalveLixViewModel,
    teams: List<MyTeamModel>,
    onTeamSelected: (String) -> Unit,
    onClick: () -> Unit
) {
    ConstraintLayout(Modifier.fillMaxSize()) {
        // The selection starts empty, so no radio is checked at first, and remember keeps the
        // chosen id across recompositions.
        val selectedTeamId = remember { mutableStateOf("") }
        val (list, button) = createRefs()

        // The list's constraint block is remembered against the button reference, so it is rebuilt
        // only if that reference changes.
        ZalveLixList(
            teams = teams,
            onSelect = onTeamSelected,
            selectedTeamId = selectedTeamId,
            viewModel = viewModel,
            modifier = Modifier.constrainAs(list, remember(button) { ConstraintBlock(button) })
        )

        val isEnabled by viewModel.uiState.collectAsState()
        // The button has zero elevation in every state and rounded top corners with square bottom
        // ones, and it rests on the bottom edge where ConstraintFillBlock pins it.
        Button(
            onClick = { onClick() },
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .constrainAs(button, ConstraintFillBlock),
            enabled = isEnabled,
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
            shape = RoundedCornerShape(4.dp, 4.dp, 0.dp, 0.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = ColorTokens.primary)
        ) {
            Text(text = stringResource(id = R.string.next))
        }
    }
}
