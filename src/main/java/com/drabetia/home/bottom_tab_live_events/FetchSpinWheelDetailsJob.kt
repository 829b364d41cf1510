/*
 * Feeds the spin wheel flow into a SpinWheelCollector, and prints and swallows any exception
 * instead of rethrowing it.
 */
package com.drabetia.home.bottom_tab_live_events

class FetchSpinWheelDetailsJob(
    private val viewModel: LiveEventsContainerViewModel
) {
    suspend fun run() {
        try {
            viewModel.miscUseCase.getSpinWheel().collect(SpinWheelCollector(viewModel))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
