package com.drabetia.uicomponents

/**
 * Builds FlowItemsViewModel for the DI component's view-model map; it takes no dependencies.
 */
object FlowItemsFactory {
    @JvmStatic
    fun create(): FlowItemsViewModel = FlowItemsViewModel()
}
