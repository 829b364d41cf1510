/*
 * Contract through which event details results reach the screen: each method delivers one kind of
 * loaded data or one UI instruction, such as showing or hiding the loader. showError also accepts
 * a null exception.
 */
package app.ui.handlers

import app.error.ApiException2
import app.opinion.CreateOpinionUiModel
import app.opinion.MatchedOpinionResponse
import com.drabetia.common.model.SpinWheelResponseModel
import com.drabetia.events.model.EventDetailsUiModelTwo

interface EventDetailsListener {
    fun showOpinionDialog(uiModel: CreateOpinionUiModel)
    fun trackOpinion(it: MatchedOpinionResponse)
    fun showEventDetails(it: EventDetailsUiModelTwo)
    fun showSpinWheel(spinWheelResponseModel: SpinWheelResponseModel)
    fun showLtp(orderBookLtpResponse: OrderBookLTPResponseBody)
    fun showError(exception: ApiException2?)
    fun hideLoader()
    fun showLoader()
    fun onRefresh()
}
