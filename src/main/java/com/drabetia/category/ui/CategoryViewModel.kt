/*
 * Keeps the category screen's filter, sort, search, tag and paging state and turns it into
 * CategoryDetailsRequestBody requests. getCategoryEvents loads a category's events through
 * CategoryUseCase: the paged flow goes into eventsFlow, and details or errors go into
 * categoryDataFlow. The companion refresh builds a sub-category request from subCategoryId and the
 * selected tag, then hands it to SubCategoryEventsCoroutine. clearEvents and clearPolls empty the
 * selections and sort keys and emit Content(Unit). The analytics methods send the user id together
 * with either the category id or the sub-category id, so those ids should be set before tracking
 * or loading.
 */
package com.drabetia.category.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.analytics2.EventData
import app.analytics2.EventTracker
import app.category.CategoryUseCase
import app.category.ui.CategoryClickEvent
import app.category.ui.CategoryEvent
import app.category.ui.SubCategoryEventsCoroutine
import app.category2.CategoryDetailsRequestBody
import app.category2.CategoryDetailsResponse
import app.error.ApiException2
import app.home.ErrorLiveDataUtil
import app.home.TextAndFlowUtil
import app.navigation3.ActivityIntentFactory
import app.network.SessionProvider
import app.ui.widgets.ItemState
import com.drabetia.template.BetterError
import keyvalue.KeyValueReader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import result.UiState

class CategoryViewModel(
    val categoryUseCase: CategoryUseCase,
    val eventsFinder: app.intent.BundleIntentFactory,
    val analyticsEngineGateway: EventTracker,
    val authHandler: SessionProvider,
    val homeEventsFinder: app.intent2.IntentFactory,
    val gatewayPaymentFinder: app.navigation2.IntentFactory,
    val appConfig: KeyValueReader,
    val melraFenFinder: ActivityIntentFactory

) : ViewModel() {
    var categoryNames : List<String>? = null

    var isNavToSubCategory = false
    var isEventsLoaded = false

    var categoryId = ""
    var subCategoryId = ""

    /**
     * getCategoryEvents maps each entry to "event" if it contains "CDA" (ignoring case) and to
     * "poll" otherwise.
     */
    val selectedEvents = ArrayList<String>()
    val selectedPolls = ArrayList<String>()

    var eventSortKey = ""
    var pollSortKey = ""

    var categoryName = ""
    var selectedTitle = ""

    var eventPage = -1
    var pollPage = -1

    /**
     * Starts as "All", which refresh sends as an empty string; only the read-only
     * selectedCategoryState is exposed.
     */
    private var selectedCategory: MutableStateFlow<String> = MutableStateFlow("All")

    val selectedCategoryState: StateFlow<String> = selectedCategory.asStateFlow()

    var eventsFlow = TextAndFlowUtil.newFlow<UiState<Flow<PagingData<*>>>>()
    var categoryDataFlow = TextAndFlowUtil.newFlow<UiState<CategoryDetailsResponse>>()

    var pollsFlow = TextAndFlowUtil.newFlow<UiState<Flow<PagingData<*>>>>()
    var pollsDataFlow = TextAndFlowUtil.newFlow<UiState<CategoryDetailsResponse>>()

    var eventSearchText = mutableStateOf(ItemState(""))
    /**
     * Takes the value eventSortKey has at construction (empty), so later assignments to
     * eventSortKey do not update this state.
     */
    var eventSortKeyState = mutableStateOf(ItemState(eventSortKey))

    var pollSearchText = mutableStateOf(ItemState(""))
    var pollSortKeyState = mutableStateOf(ItemState(pollSortKey))

    val eventsResult = TextAndFlowUtil.newFlow<UiState<Unit>>()
    val eventsResultState: StateFlow<UiState<Unit>> = eventsResult.asStateFlow()

    val pollsResult = TextAndFlowUtil.newFlow<UiState<Unit>>()
    val pollsResultState: StateFlow<UiState<Unit>> = pollsResult.asStateFlow()
    fun clearEvents() {
        selectedEvents.clear()
        eventSortKey = ""
        eventsResult.value = UiState.Content(Unit)
    }

    /** Whether the filter sheet shows; CloseFilterAction hides it. */
    val filterVisible = mutableStateOf(false)

    fun setFilterVisible(visible: Boolean) {
        filterVisible.value = visible
    }

    fun clearPolls() {
        selectedPolls.clear()
        pollSortKey = ""
        pollsResult.value = UiState.Content(Unit)
    }
    fun trackFilterApplied(isSubCategory: Boolean) {

        // Tracks only when a sort key and at least one event selection both exist; if either is
        // missing, nothing is sent.
        if (eventSortKey == "" || selectedEvents.isEmpty()) {
            return
        }

        val userId = authHandler.getUserId()
        analyticsEngineGateway.trackEvent(object : EventData {
            override val name = "FilterApplied"
            override val parameters: Map<String, Any>
                get() {
                    // The getter runs on each read, so it uses the ids current at that moment,
                    // while userId was fixed when trackFilterApplied ran.
                    val categoryParam = when (isSubCategory) {
                        true -> "SubCategoryId" to subCategoryId
                        false -> "CategoryId" to categoryId
                    }
                    return mapOf(
                        "UserId" to userId,
                        categoryParam
                    )
                }
        })
    }

    fun getCategoryEvents() {
        // For example, selections "cda-1" and "X" give the filter "event,poll"; no selections give
        // null.
        val filter = when {
            selectedEvents.isEmpty() -> null
            else -> selectedEvents.joinToString(",") { if (it.contains("CDA", true)) "event" else "poll" }
        }
        // "volume" is checked first, so a key containing both words maps to "volume"; any other
        // non-empty key maps to "default".
        val sortedBy = when {
            eventSortKey.isEmpty() -> null
            eventSortKey.contains("volume", true) -> "volume"
            eventSortKey.contains("expiry", true) -> "expiry_date"
            else -> "default"
        }
        // Only the "expiry_date" sort sends false; every other case sends null.
        val isAsc = when {
            sortedBy != null && sortedBy.contains("expiry", true) -> false
            else -> null
        }
        // Uses categoryId with a fixed true and an empty last argument, unlike refresh, which
        // passes subCategoryId and the selected tag.
        val body = CategoryDetailsRequestBody(
            categoryId,
            filter,
            true,
            sortedBy,
            isAsc,
            ""
        )

        viewModelScope.launch {
            try {
                // The callback given to fetchEvents fills categoryDataFlow, and cachedIn keeps the
                // loaded pages for as long as viewModelScope lives.
                eventsFlow.value =
                    UiState.Content(categoryUseCase.fetchEvents(body) { categoryDataFlow.value = UiState.Content(it) }.cachedIn(viewModelScope))
            } catch (e: Exception) {
                // On failure, eventsFlow keeps its previous value and the error is posted to
                // categoryDataFlow.
                val apiException = ApiException2(e)
                ErrorLiveDataUtil.postError(BetterError(apiException.errorCode, apiException.userMessage), categoryDataFlow)
            }
        }
    }

    /**
     * Uses the same parameter scheme as trackFilterApplied, but without the selection guard, and
     * takes the event name from the given CategoryEvent.
     */
    fun trackCategoryAnalytics(categoryAnalytics: CategoryEvent, isSubCategory: Boolean) {
        val userId = authHandler.getUserId()
        analyticsEngineGateway.trackEvent(object : EventData {
            override val name = categoryAnalytics.name
            override val parameters: Map<String, Any>
                get() {
                    val categoryParam = when (isSubCategory) {
                        true -> "SubCategoryId" to subCategoryId
                        false -> "CategoryId" to categoryId
                    }
                    return mapOf(
                        "UserId" to userId,
                        categoryParam
                    )
                }
        })
    }

    fun trackCategoryAction(categoryAnalytics: CategoryEvent) {
        // Passes this view model to CategoryClickEvent along with the current user id.
        analyticsEngineGateway.trackEvent(CategoryClickEvent(categoryAnalytics, authHandler.getUserId(), this))
    }

    /** Chooses the sub-category's tag ("All" for every event) that refresh filters by. */
    fun selectTag(tag: String) {
        selectedCategory.value = tag
    }

    /** The title the category screen shows. */
    val categoryTitle: String
        get() = categoryName

    val categoryRepository get() = categoryUseCase

    companion object {
        // Loads the sub-category events, filtered by the selected tab ("All" means no filter).
        fun refresh(
            viewModel: CategoryViewModel,
            position: String? = null,
            isSubCategory: Boolean = true,
            resetValue: String? = null) {
            // isAsc is false when resetValue contains "expiry" and null otherwise; the tag
            // comparison lowercases first, so "ALL" also becomes "".
            val body = CategoryDetailsRequestBody(
                viewModel.subCategoryId,
                position,
                isSubCategory,
                resetValue,
                if (resetValue?.contains("expiry", true) == true) false else null,
                if (viewModel.selectedCategory.value.lowercase() == "all") "" else viewModel.selectedCategory.value
            )

            // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch { SubCategoryEventsCoroutine(viewModel, body).invokeSuspend() }
        }
    }
}
