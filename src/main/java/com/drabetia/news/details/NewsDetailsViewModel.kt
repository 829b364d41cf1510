/*
 * Loads one news item for the details screen and publishes the result as NewsDetailsState
 * LiveData. The caller sets newsId and then calls fetchNewsDetails. The use case's stream is
 * collected in viewModelScope, and each emission is checked and mapped to a NewsDetailsUiModel.
 * Missing required fields, a thrown exception or an unset id all end as an ErrorState.
 */
package com.drabetia.news.details

import app.analytics2.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ApiException2 as ApiException
import kotlinx.coroutines.launch
import app.logging.ErrorReporter
import app.news.model.NewsDetailsUiModel
import news.NewsUseCase

class NewsDetailsViewModel(
    private val newsUseCase: NewsUseCase,
    private val analyticsGateway: EventTracker
) : ViewModel() {

    private val mutableState = MutableLiveData<NewsDetailsState>()
    val state: LiveData<NewsDetailsState>
        get() = mutableState

    /**
     * -1 means no id has been set, and fetchNewsDetails will not load until it changes.
     */
    var newsId: Int = -1

    fun fetchNewsDetails() {
        if (newsId != -1) {
            viewModelScope.launch {
                try {
                    val response = newsUseCase.fetchNewsDetails(newsId)
                    // Each emission posts a state; with postValue, values posted before the main
                    // thread runs can collapse into the latest one.
                    response.collect {

                        val title = it.title
                        val summary = it.summary
                        val imageUrl = it.imageUrl
                        // Title, summary and image are required; if any one is missing, the
                        // generic error is posted instead of a partial screen.
                        if (title == null || summary == null || imageUrl == null) {
                            postError()
                        } else {
                            // Optional fields become empty strings, which the activity tests with
                            // isNotEmpty.
                            val publishDate = it.publishDate ?: ""
                            val furtherReadUrl = it.furtherReadUrl ?: ""
                            mutableState.postValue(NewsDetailsState.LoadedState(
                                NewsDetailsUiModel(
                                    title,
                                    summary,
                                    imageUrl,
                                    publishDate,
                                    furtherReadUrl
                                )
                            ))
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the use case or from collecting is reported first and
                    // then wrapped for the screen.
                    ErrorReporter.report(e)
                    mutableState.postValue(
                        NewsDetailsState.ErrorState(
                            ApiException(
                                e
                            )
                        )
                    )
                }
            }
        } else {
            postError()
        }
    }

    /**
     * Posts an ErrorState built from a plain Throwable that carries a user-facing message.
     */
    private fun postError() {
        mutableState.postValue(
            NewsDetailsState.ErrorState(
                ApiException(
                    Throwable("We were not able to process your request, please try again.")
                )
            )
        )
    }
}
