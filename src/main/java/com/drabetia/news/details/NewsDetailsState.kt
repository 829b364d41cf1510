package com.drabetia.news.details

import error.ApiException
import app.news.model.NewsDetailsUiModel

/**
 * These are the two outcomes of a details fetch: content to display, or an error for the dialog.
 */
sealed class NewsDetailsState {
    class LoadedState(val details: NewsDetailsUiModel) : NewsDetailsState()
    class ErrorState(val error: ApiException) : NewsDetailsState()
}
