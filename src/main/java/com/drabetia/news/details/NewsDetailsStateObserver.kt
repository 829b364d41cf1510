/*
 * Forwards each NewsDetailsState from LiveData to a NewsDetailsListener: loaded details go to
 * onItemClicked and errors go to onContentLoaded.
 */
package com.drabetia.news.details

import androidx.lifecycle.Observer
import app.newsdetails.NewsDetailsListener

class NewsDetailsStateObserver(private val view: NewsDetailsListener) :
    Observer<NewsDetailsState> {
    override fun onChanged(state: NewsDetailsState) {
        if (state is NewsDetailsState.LoadedState) {
            view.onItemClicked(state.details)
        } else if (state is NewsDetailsState.ErrorState) {
            view.onContentLoaded(state.error)
        }
    }
}
