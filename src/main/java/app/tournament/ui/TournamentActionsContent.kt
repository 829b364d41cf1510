/*
 * Shows a full-width row with an outlined Clear button and a filled Apply button, separated by 20
 * dp. Each button's click handler is an action object built from the shared view model. Apply uses
 * TrackFilterAppliedAction, which logs the selected filters, sets the tournament state to Loading
 * and calls fetchTournament.
 */
package app.tournament.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text

@Composable
fun TournamentActionsContent(
    viewModel: TournamentViewModel
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)) {
        // Both buttons use weight(1f), so after the 16 dp row padding and the 20 dp spacer each
        // gets half of the remaining width. Clear has a muted border and white outlined colours.
        Button(
            onClick = ClearSearchAction(viewModel),
            modifier = Modifier
                .weight(1f)
                .height(40.dp),
            border = BorderStroke(1.dp, ColorTokens.muted),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = Color.White,
                contentColor = ColorTokens.muted
            )
        ) {
            Text(text = "Clear")
        }
        Spacer(modifier = Modifier.width(20.dp))
        // Apply has no border and keeps the default ButtonDefaults colours, which sets it apart
        // from Clear.
        Button(
            onClick = TrackFilterAppliedAction(viewModel),
            modifier = Modifier
                .weight(1f)
                .height(40.dp)
        ) {
            Text(text = "Apply")
        }
    }
}
