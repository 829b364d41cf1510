/*
 * Click handler for an auto-suggestion row that turns the row's type and item id into an Intent
 * and passes it to onIntent. The Int argument is not used. Event and poll types convert the id
 * with toInt and need an Activity context. Tournament and sub-category types pass the id as text,
 * using an empty string when it is null. Any other type, including null, does nothing.
 */
package app.search.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.search.autosuggest.AutoSuggestionResponseItem
import app.search.autosuggest.SearchCategoryType
import com.drabetia.uisearch.ui.SearchViewModel

internal class SearchResultClick(
    private val type: String?,
    private val item: AutoSuggestionResponseItem,
    private val viewModel: SearchViewModel,
    private val context: Context,
    private val onIntent: (Intent) -> Unit
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        when (type) {
            SearchCategoryType.EVENT.type -> {
                // A null id ends the click without sending any Intent.
                val id = item.id?.toInt() ?: return
                onIntent(viewModel.createEventsIntent(context as Activity, id))
            }

            SearchCategoryType.POLL.type -> {
                val id = item.id?.toInt() ?: return
                val pollContestId = id
                // The poll id is added to the built intent as an Int extra under the key poll_id.
                onIntent(
                    viewModel.homeFinder.buildTertiaryIntent(context as Activity).apply {
                        putExtra("poll_id", pollContestId)
                    }
                )
            }

            SearchCategoryType.TOURNAMENT.type -> {
                val id = item.id.orEmpty()
                onIntent(
                    viewModel.cache.getTournamentIntent(context, id)
                )
            }

            SearchCategoryType.SUB_CATEGORIES.type -> {
                val id = item.id.orEmpty()
                onIntent(
                    viewModel.iGatewayCategory.buildSimpleIntent(context, id)
                )
            }
        }
    }
}
