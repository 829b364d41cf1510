package com.drabetia.spin_wheel.spinwheel.model

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import payments.ui.state.ScreenState

/**
 * Shared by the spin-wheel dialog and its host: the state of the reward being sent, which shows
 * the loader while Loading and closes the wheel on Success.
 */
class SpinWheelViewModel : ViewModel() {
    val spinWheelState = MutableStateFlow<ScreenState>(ScreenState.Idle)
}
