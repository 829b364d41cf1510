/*
 * Builds the body of the search results list when invoked on a LazyListScope, reading three UI
 * states and the paged events. Sections are appended in a fixed order: sub-categories, then a
 * tournament header with banners, then an events header with one row per paged item. A section
 * appears only when its state is Success and its data is non-empty, so Loading or Error states add
 * nothing. Row clicks go through action objects that are given the view model, the context and the
 * onIntent callback.
 */
package app.search.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import compat.paging.itemsIndexed
import app.category.ui.categoryItem
import app.category.ui.sortItem
import app.category2.CategoryEventModel
import com.drabetia.common.model.BannerResponse
import com.drabetia.common.model.SubCategoryModel
import result.UiState as ViewState
import com.drabetia.uisearch.ui.SearchViewModel
import kotlinx.coroutines.flow.Flow

internal class SearchListContent(
    private val subCategoriesState: State<ViewState<List<SubCategoryModel>>>,
    private val bannersState: State<ViewState<List<BannerResponse>>>,
    private val pollsState: State<ViewState<Flow<PagingData<CategoryEventModel>>>>,
    private val pagingItems: LazyPagingItems<CategoryEventModel>,
    private val viewModel: SearchViewModel,
    private val context: Context,
    private val onIntent: (Intent) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (subCategoriesState.value is ViewState.Success) {
            val data = (subCategoriesState.value as ViewState.Success<List<SubCategoryModel>>).data
            if (data.isNotEmpty()) {
                scope.item {
                    SubCategoriesItem(data, viewModel, context, onIntent)
                }
            }
        }

        if (bannersState.value is ViewState.Success) {
            val data = (bannersState.value as ViewState.Success<List<BannerResponse>>).data
            if (data.isNotEmpty()) {
                // The tournament header is added only together with a non-empty banner list, so it
                // never appears without banners.
                scope.item(content = SearchComposables.tournamentHeaderContent)
                scope.item {
                    BannerListContent(viewModel, data, context, onIntent)
                }
            }
        }

        // Emptiness is checked on the paging items rather than on the state's flow, so the events
        // header appears only once the paged list holds items.
        if (pollsState.value is ViewState.Success && pagingItems.itemCount > 0) {
            scope.item(content = SearchComposables.eventsHeaderContent)
            scope.itemsIndexed(pagingItems) { _, item ->
                if (item != null) {
                    // The type match ignores case, so "poll" and "POLL" both use the poll row. A
                    // null type becomes an empty string and falls through to the category row.
                    if (item.type.orEmpty().equals("Poll", true)) {
                        sortItem(
                            contests = item,
                            onCardClick = EventsItemPollAction(viewModel, context, item, onIntent)
                        )
                    } else {
                        // fixtureName uses the sub-category name and falls back to the category
                        // name when that is null or blank. For example, a subCategoryName of " "
                        // gives the categoryName, or an empty string if that is null.
                        categoryItem(
                            contests = item,
                            fixtureName = item.subCategoryName.takeUnless { it.isNullOrBlank() } ?: item.categoryName.orEmpty(),
                            onCardClick = EventsItemOpenAction(viewModel, context, item, onIntent)
                        )
                    }
                }
            }
        }
    }
}
