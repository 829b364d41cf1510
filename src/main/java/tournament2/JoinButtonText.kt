/*
 * Renders the join button label. A joined item shows the joined text in the primary colour, and
 * any other item shows the join text in the secondary colour.
 */
package tournament2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.drabetia.prod.R
import app.ui.widgets.AppText as Text
import app.theme.ColorTokens
import tournament.TournamentHomeItem

@Composable
fun JoinButtonText(item: TournamentHomeItem) {
    // tournamentJoined must not be null here, because the !! throws on null; the card checks for
    // null before showing this label.
    val color = if (item.tournamentJoined!!) ColorTokens.Primary else ColorTokens.Secondary
    val text = if (item.tournamentJoined!!) stringResource(id = R.string._joined)
    else stringResource(id = R.string._join)
    Text(modifier = Modifier.padding(horizontal = 24.dp).padding(vertical = 4.dp), text = text, color = color)
}
