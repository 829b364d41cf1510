/*
 * Fetches sub-category events for one request from the repository and publishes them on eventsFlow
 * as a success. The handler passed along with the request fills the tag names and marks
 * eventsResult. Any exception is wrapped in ApiException2, and its error code and user message are
 * posted as an error to eventsResult, while eventsFlow keeps its earlier value.
 */
package app.category.ui

import com.drabetia.category.ui.CategoryViewModel
import com.drabetia.template.BetterError
import app.category2.CategoryDetailsRequestBody
import result.UiState as ResultState
import app.error.ApiException2
import app.home.ErrorLiveDataUtil.postError

/**
 * Body of CategoryViewModel's getSubCategoryEvents coroutine.
 */
class SubCategoryEventsCoroutine(
    private val viewModel: CategoryViewModel,
    private val request: CategoryDetailsRequestBody
) {
    suspend fun invokeSuspend() {
        try {
            val events = viewModel.categoryRepository.getSubCategoryEvents(
                request,
                SubCategoryEventsHandler(viewModel)
            )
            viewModel.eventsFlow.value = ResultState.Success(events)
        } catch (ex: Exception) {
            val apiException = ApiException2(ex)
            postError(BetterError(apiException.errorCode, apiException.userMessage), viewModel.eventsResult)
        }
    }
}
