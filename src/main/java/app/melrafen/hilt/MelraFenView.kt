package app.melrafen.hilt

import app.error.ApiException2
import com.drabetia.common.model.SpinWheelResponseModel
import com.drabetia.melrafen.data.model.MelraFenMetaData

/**
 * Each method serves one MelraFenState. showSpinResult accepts null because SpinResultState
 * carries no result.
 */
interface MelraFenView {

    // Displays the result of the spin wheel
    fun showSpinResult(result: SpinWheelResponseModel?)

    // Shows the loading state
    fun showLoading()

    // Displays the given response
    fun showResponse(response: ApiException2)

    // Shows the error state
    fun showError()

    // Shows the results
    fun showResultsShown()

    // Displays metadata related to the poll
    fun showMetaData(data: MelraFenMetaData)
}
