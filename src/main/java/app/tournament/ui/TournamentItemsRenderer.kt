/*
 * Renders one row of a lazy event list. Poll events go through eventsListWithAction with a
 * PollItemAction. Every other type goes through eventsList with an EventClickHandler bound to that
 * event. A 96 dp spacer follows the last row.
 */
package app.tournament.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tournament.TournamentEvent
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel

class TournamentItemsRenderer(
    private val items: app.tournament.ui.LazyContestItems<TournamentEvent>,
    private val viewModel: TournamentViewModel,
    private val activity: AppCompatActivity,
    private val resultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val appContext: Context,
) : (
    LazyItemScope,
    Int,
    TournamentEvent?,
    Composer,
    Int
) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        event: TournamentEvent?,
        composer: Composer,
        changed: Int,
    ) {
        // A null event renders nothing, and returning here also skips the trailing spacer, so a
        // null last item gets none.
        val item = event ?: return

        if (item.type == "poll") {
            // Each branch opens its own replaceable group with a distinct key, so an item that
            // switches between poll and non-poll swaps the whole group instead of reusing the
            // other branch's slots.
            composer.startReplaceableGroup(-1825330959)
            eventsListWithAction(
                event = item,
                onClick = PollItemAction(
                    viewModel,
                    activity,
                    resultLauncher,
                    context,
                    appContext,
                ),
                composer = composer,
                changed = 8,
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-1825327720)
            eventsList(
                event = item,
                onClick = EventClickHandler(
                    item,
                    viewModel,
                    activity,
                    resultLauncher,
                    context,
                    appContext,
                ),
                composer = composer,
                changed = 8,
            )
            composer.endReplaceableGroup()
        }
        // The spacer needs an index above zero that equals itemCount minus one. With 5 items only
        // index 4 gets it, and a one-item list gets none because its only index is 0.
        if (index > 0) {
            if (index == items.itemCount - 1) {
                Spacer(modifier = Modifier.height(96.dp))
            }
        } else Unit
    }
}
