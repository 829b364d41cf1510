/*
 * Renders one list entry, but only when an item is present. The entry is the event item, whose
 * selection opens the tournament through the activity launcher, followed by a 12dp gap.
 */
package tournament2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.drabetia.uitournamentscene.ui.tournament.home.TournamentForHomeViewModel
import tournament.TournamentHomeItem

@Composable
fun TournamentItemContent(
    viewModel: TournamentForHomeViewModel,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    item: TournamentHomeItem?
) {
    // A null item, as the paged list returns for a slot that has not loaded yet, renders nothing,
    // not even the spacer.
    item?.let {
        // A new OpenTournamentLambda is built on each selection and is called at once with the
        // selected item.
        TournamentEventItem(item = it, viewModel) { selected ->
            OpenTournamentLambda(context, launcher)(selected)
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}
