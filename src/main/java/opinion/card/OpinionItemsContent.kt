/*
 * Renders one lazy-list row for an opinion and sends taps on it to a detail screen. The card's
 * click callback picks the event or poll detail activity by kind and starts it through the shared
 * result launcher, so the caller receives that activity's result.
 */
package opinion.card

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.drabetia.home.bottom_tab_opinion.v2.OpinionEventDetailActivity
import com.drabetia.home.bottom_tab_opinion.v2.PollOpinionEventDetailActivity
import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionModel
import app.events.EventKind

class OpinionItemsContent(
    private val position: Int,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context
) {
    @Composable
    operator fun LazyItemScope.invoke(item: OpinionModel?) {
        // A null item renders nothing, leaving the row empty.
        item?.let {
            // The potential win is shown only when this content was built with position 1.
            opinionCard(
                opinionModel = it,
                showPotentialWin = position == 1
            ) { id, eventType ->
                // Handle opinion click based on event type
                if (eventType == EventKind.Event) {
                    val intent = Intent(context, OpinionEventDetailActivity::class.java).apply {
                        putExtra("OPINION_ID", id)
                    }
                    launcher.launch(intent)
                } else {
                    // Every kind other than EventKind.Event takes this branch, not only polls.
                    val intent = Intent(context, PollOpinionEventDetailActivity::class.java).apply {
                        putExtra("poll_id", id)
                    }
                    launcher.launch(intent)
                }
            }
        }
    }
}
