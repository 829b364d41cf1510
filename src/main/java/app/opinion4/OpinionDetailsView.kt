/*
 * Callbacks a screen implements to render opinion details loading, errors, nullable details and
 * closing.
 */
package app.opinion4

import app.error.ApiException2 as ApiException
import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionDetailsModel

interface OpinionDetailsView {
    fun showLoading()
    fun showError(error: ApiException?)
    fun showDetails(details: OpinionDetailsModel?)
    fun onClosed()
}
