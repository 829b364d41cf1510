package com.drabetia.home.bottom_tab_live_events

import com.drabetia.common.model.SpinWheelResponseModel

/** The spin-the-wheel and streak dialogs the home screens show; null when none is up. */
sealed class FormerHomeScreenViewState {
    class SpinTheWheel(val spinWheelResponse: SpinWheelResponseModel) : FormerHomeScreenViewState()
    class StreaksDialog(val title: String, val description: String) : FormerHomeScreenViewState()
}
