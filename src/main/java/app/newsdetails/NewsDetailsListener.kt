/*
 * Receives item clicks and content load results, the latter carrying an optional ApiException.
 */
package app.newsdetails

import app.error.ApiException2 as ApiException
import app.news.model.NewsDetailsUiModel

interface NewsDetailsListener {

    fun onItemClicked(item: NewsDetailsUiModel)

    fun onContentLoaded(error: ApiException?)
}
