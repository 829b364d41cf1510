package com.drabetia.betterhome.ui

import androidx.compose.material.ModalBottomSheetState as j5_2

internal suspend fun sortFilterClickSuspend(
    model: HomeComposableViewModel,
    store: j5_2,
) {
    // Logged before the store call, so the event is recorded even if that call fails.
    model.analyticsGateway.logEvent("SortByAndFilterClicked")
    store.show()
}
