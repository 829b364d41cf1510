package app.contest3

import app.error.ApiException2
import androidx.paging.cachedIn
import app.home.ErrorLiveDataUtil
import result.UiState
import androidx.lifecycle.viewModelScope
import com.drabetia.template.BetterError
import com.drabetia.tube11.zalronex.ZalroNexViewModel

/**
 * Any exception from loading or caching is wrapped in ApiException2 and posted as an error to
 * statsState, so the caller never sees it thrown.
 */
suspend fun fetchStatsCoroutine(model: ZalroNexViewModel, refresh: Boolean) {
    try {
        val stream =
            model.zalroNexUseCase.observeContest(refresh, model.contestId, model.leagueId)
        // The stream is cached in the model's scope, so collection follows that scope's lifetime.
        val data = stream.cachedIn(model.viewModelScope)
        model.statsState.value = UiState.Content(data)
    } catch (ex: Exception) {
        val apiError = ApiException2(ex)
        ErrorLiveDataUtil.postError(
            BetterError(
                apiError.userMessage,
                apiError.errorCode,
                apiError.title
            ), model.statsState
        )
    }
}
