/*
 * Rendering callbacks for poll details; unlike the error, the details are non-null.
 */
package app.opinion4

import app.error.ApiException2 as ApiException
import app.opinion3.OpinionPollDetailsModel

interface OpinionPollDetailsView {
    fun showLoading()
    fun showDetails(details: OpinionPollDetailsModel)
    fun showError(error: ApiException?)
}
