/*
 * Handles a click on one event item: the model passed to invoke is ignored, and the intent is
 * built from the id of the eventsItem captured at construction; context must be an Activity for
 * the cast to succeed.
 */
package app.search.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.category2.CategoryEventModel
import com.drabetia.uisearch.ui.SearchViewModel

internal class EventsItemOpenAction(
    private val viewModel: SearchViewModel,
    private val context: Context,
    private val eventsItem: CategoryEventModel,
    private val onResult: ((intent: Intent) -> Unit),
) : Function1<CategoryEventModel, Unit> {
    override fun invoke(it: CategoryEventModel) =
        onResult(viewModel.createEventsIntent(context as Activity, eventsItem.id))
}
