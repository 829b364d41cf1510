/*
 * Shows a cancel-order card for a selected unmatched trade in the activity's compose view and
 * sends a cancel request once the user confirms. The per-unit fee and the charges note are read
 * from the view model's user once per selection and captured by the composable.
 */
package app.opinion.detail

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewModelScope
import com.drabetia.home.bottom_tab_opinion.v2.OpinionEventDetailActivity
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel
import kotlinx.coroutines.launch
import app.opinion3.OpinionCancelRequestBodyNew

/**
 * This class is responsible for handling the action when an unmatched trade model is selected.
 * It takes in the OpinionEventDetailActivity as a parameter and shows the
 * SellOrderCardContent in the activity's compose view; confirming it cancels the order.
 */
@Suppress("ktlint")
class OnUnMatchedModelSelected(
    private val activity: OpinionEventDetailActivity,
) : (ZenveRioModel.UnMatchedModel) -> Unit {

    override fun invoke(unMatchedModel: ZenveRioModel.UnMatchedModel) {
        activity.viewModel.isLoading.value = true
        // This is the per-unit fee. SellOrderCardContent multiplies it by the whole-number
        // quantity, so 2.5 with quantity "4" gives a fee of 10.0.
        val amount = activity.viewModel.user.getRadius()
        val charges = activity.viewModel.user.getCancellationChargeText()
        with(activity.binding.composeView) {
            // The content is disposed only when the view tree's lifecycle is destroyed, not on
            // detach. Each selection replaces the previous content.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                SellOrderCardContent(
                    amount = amount,
                    model = unMatchedModel,
                    activity = activity,
                    charges = charges,
                    onDismiss = {
                        with(activity) {
                            viewModel.run {
                                // The request pairs the model's choice and value with the current
                                // event id. The state is reset before the cancel call is launched.
                                val requestBody = OpinionCancelRequestBodyNew(
                                    choice = unMatchedModel.choice,
                                    eventId = getEventId(),
                                    value = unMatchedModel.value,
                                )
                                resetState()
                                viewModelScope.launch {
                                    cancelOrder(requestBody)
                                }
                            }
                        }
                    },
                )
            }
        }
    }
}
