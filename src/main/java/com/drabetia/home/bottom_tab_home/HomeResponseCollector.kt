/*
 * Adapter that lets the home item flow be collected straight into the view model, handing each
 * emitted list to handleHomeItems.
 */
package com.drabetia.home.bottom_tab_home

import kotlinx.coroutines.flow.FlowCollector
import opinion.models.HomeItemResponse

class HomeResponseCollector(private val model: HomeContainerViewModel): FlowCollector<List<HomeItemResponse>> {
    override suspend fun emit(value: List<HomeItemResponse>) {
        model.handleHomeItems(value)
    }
}
