/*
 * Handles a selection inside one event item, using the id of the eventsItem captured at
 * construction and ignoring the model argument. When isPoll is true, onResult receives
 * homeFinder's tertiary intent with the id added; otherwise it receives an intent from
 * melraFenFinder built from a Bundle.
 */
package app.search.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.category2.CategoryEventModel
import com.drabetia.uisearch.ui.SearchViewModel

internal class EventsItemPollAction(
    private val viewModel: SearchViewModel,
    private val context: Context,
    private val eventsItem: CategoryEventModel,
    private val onResult: ((intent: Intent) -> Unit),
) : Function3<Int, Boolean, CategoryEventModel, Unit> {
    override fun invoke(index: Int, isPoll: Boolean, model: CategoryEventModel) {
        if (isPoll) {
            val activity = context as Activity
            val pollId = eventsItem.id
            onResult(
                viewModel.homeFinder.buildTertiaryIntent(activity)
                    .apply { putExtra("poll_id", pollId) },
            )
        } else {
            onResult(
                viewModel.melraFenFinder.createIntent(
                    context,
                    Bundle().apply {
                        putInt("poll_id", eventsItem.id)
                        // The selected index is forwarded only on this branch; the other branch
                        // drops it.
                        putInt("selected_pos", index)
                    },
                ),
            )
        }
    }
}
