/*
 * Logs the sort-and-filter click, then suspends while the bottom sheet is shown.
 */
package com.drabetia.betterhome.ui

import androidx.compose.material.ModalBottomSheetState

internal suspend fun sortFilterClickSuspend(
    model: HomeComposableViewModel,
    store: ModalBottomSheetState,
) {
    model.analyticsGateway.logEvent("SortByAndFilterClicked")
    store.show()
}
