/*
 * The two outcomes the details screen can render: loaded content, or an API error wrapping the
 * failure.
 */
package com.drabetia.news.details

import app.error.ApiException2 as ApiException
import app.news.model.NewsDetailsUiModel

sealed class NewsDetailsState {
    class LoadedState(val details: NewsDetailsUiModel) : NewsDetailsState()
    class ErrorState(val error: ApiException) : NewsDetailsState()
}
