/*
 * Draws a full-screen overlay whose content follows the shared dialog state: a wheel of the
 * response's items, a reward card, or a generic dialog for any other state. Each callback object
 * is created in remember, keyed on what it captures, so recompositions reuse it until spinState or
 * onResult changes.
 */
package spinwheel

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.drabetia.common.model.SpinWheelResponseModel
import app.rewards.TradeSuccessCard
import app.rewards.showSpinWheel
import androidx.compose.ui.unit.dp
import app.ui.SpinWheelDialogState
import app.ui.widgets.ElevatedSurface

@Composable
fun SpinWheelOverlay(
    spinState: MutableState<SpinWheelDialogState>,
    wheelResponse: SpinWheelResponseModel?,
    onResult: (Boolean) -> Unit,
    title: String,
    subtitle: String,
) {
    ElevatedSurface(
        modifier = Modifier.fillMaxSize(),
        4.dp,
    ) {
        // Both wheel states share one branch and split inside it. Every other state falls through
        // to DialogContent with the given title and subtitle.
        when (spinState.value) {
            SpinWheelDialogState.SpinTheWheel,
            SpinWheelDialogState.CongratulationsSpinWheel,
            -> {
                if (spinState.value == SpinWheelDialogState.SpinTheWheel) {
                    // A null response or a missing level gives an empty list rather than null.
                    val items = wheelResponse?.wheelDetails?.wheelDetails ?: emptyList()
                    showSpinWheel(
                        spinWheelList = items,
                        rotationCompleted = remember(spinState) { ShowCongratulationsAction(spinState) },
                    )
                } else {
                    // Missing reward values fall back to 0.0 and an empty description.
                    val rewardAmount = wheelResponse?.rewardAmount ?: 0.0
                    val description = wheelResponse?.description ?: ""
                    TradeSuccessCard(
                        amount = rewardAmount,
                        description = description,
                        startTradingClicked = remember(onResult) { ConfirmAction(onResult) },
                    )
                }
            }

            else -> DialogContent(
                dialogType = spinState.value,
                title = title,
                description = subtitle,
                btnClicked = remember(spinState, onResult) { DialogDismissAction(spinState, onResult) },
            )
        }
    }
}
