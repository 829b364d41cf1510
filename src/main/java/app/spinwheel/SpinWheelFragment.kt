/*
 * Shows a non-cancelable dialog whose Compose content first presents a spin wheel built from the
 * response given to create, then a trade success card. The activity-scoped view model's spin state
 * drives a full-screen loader, and on success it flips a remembered flag that swaps the wheel for
 * the card. The card's button dismisses the dialog and then runs onDismiss.
 */
package app.spinwheel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import app.di.AppModule
import app.dialog.LoaderView
import app.rewards.TradeSuccessCard
import app.rewards.showSpinWheel
import app.ui.widgets.ToggleLoadingView
import com.drabetia.common.model.SpinWheelResponseModel
import com.drabetia.spin_wheel.spinwheel.model.SpinWheelViewModel
import payments.ui.state.ScreenState

class SpinWheelFragment : SpinWheelBaseFragment() {
    /**
     * Scoped to the host activity, so the fragment shares this instance with it.
     */
    private val spinWheelViewModel: SpinWheelViewModel by activityViewModels()

    /**
     * Assigned by create before the fragment is shown and read when the content composes.
     */
    private var wheelDetails: SpinWheelResponseModel by AppModule()
    lateinit var fullScreenLoader: LoaderView
    /**
     * No-op by default; callers replace it to react after the success card dismisses the dialog.
     */
    var onDismiss: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setCancelable(false)
        // The loader is attached to the dialog's root view, falling back to the fragment's view
        fullScreenLoader = LoaderView(requireContext(), (dialog?.window?.decorView?.rootView ?: view) as ViewGroup)
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            )
            setContent {
                val data = wheelDetails
                // Starts true, so the wheel shows first; both the wheel callback and a Success
                // state set it false.
                var spinWheelVisibility = remember {
                    mutableStateOf(true)
                }
                SpinWheelScreen(spinWheelViewModel, spinWheelVisibility)

                if (spinWheelVisibility.value) {
                    // A missing nested list falls back to empty rather than failing.
                    val wheelDetails = data.wheelDetails?.wheelDetails ?: emptyList()
                    showSpinWheel(wheelDetails, {}, { spinWheelVisibility.value = false }, false)
                }else{
                    TradeSuccessCard(data.rewardAmount, data.description ?: "", startTradingClicked = {
                        dialog?.dismiss()
                        onDismiss()
                    })
                }
            }
        }
    }

    @Composable
    private fun SpinWheelScreen(
        spinWheelViewModel: SpinWheelViewModel,
        spinWheelVisibility: MutableState<Boolean>
    ) {
        // collectAsState makes this composable recompose on each new state from the view model.
        when (spinWheelViewModel.spinWheelState.collectAsState().value) {
            ScreenState.Idle -> {

            }

            ScreenState.Loading -> ToggleLoadingView(fullScreenLoader, true)

            ScreenState.Success -> {
                ToggleLoadingView(fullScreenLoader, false)
                spinWheelVisibility.value = false
            }

            // Failure only hides the loader and leaves the wheel visible.
            ScreenState.Failure -> {
                ToggleLoadingView(fullScreenLoader, false)

            }

            else -> {

            }
        }
    }


    companion object {
        /**
         * Factory that sets wheelDetails on a new instance; constructing the fragment directly
         * leaves it unset.
         */
        fun create(wheelDetails: SpinWheelResponseModel): SpinWheelFragment {
            val spinWheelFragment = SpinWheelFragment()
            spinWheelFragment.wheelDetails = wheelDetails
            return spinWheelFragment
        }
    }


}
