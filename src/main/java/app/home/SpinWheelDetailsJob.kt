/*
 * Collects the spin wheel flow from the view model's use case. For each response it sets the
 * dialog to PreSpinWheel and then publishes the response as a Success state. Any Exception is
 * printed and swallowed, so run returns normally.
 */
package app.home

import app.ui.SpinWheelDialogState
import com.drabetia.betterhome.ui.HomeComposableViewModel
import com.drabetia.common.model.SpinWheelResponseModel
import kotlinx.coroutines.flow.FlowCollector

class SpinWheelDetailsJob(private val ref: HomeComposableViewModel) {
    suspend fun run(){
        try {
            ref.miscUseCase.getSpinWheel().collect(SpinWheelCollector(ref))
        } catch (p1: java.lang.Exception) {
            p1.printStackTrace()
        }
    }
}
class SpinWheelCollector(private val ref: HomeComposableViewModel) : FlowCollector<SpinWheelResponseModel> {
    override suspend fun emit(value: SpinWheelResponseModel) {
        ref.setDialog(SpinWheelDialogState.PreSpinWheel)
        ref.spinWheelState.value = result.UiState.Success(value)
    }
}
