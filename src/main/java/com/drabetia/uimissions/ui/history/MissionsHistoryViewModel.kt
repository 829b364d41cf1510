package com.drabetia.uimissions.ui.history

import androidx.lifecycle.ViewModel
import flowext.readOnly
import missions.MissionsRepository
import result.UiState
import app.home.TextAndFlowUtil

class MissionsHistoryViewModel(
    private val missionsRepository: MissionsRepository
) : ViewModel() {
    /**
     * Only this class writes history; the UI observes the read-only view.
     */
    private val mutableHistory = TextAndFlowUtil.newFlow<UiState<Any>>()
    val history = mutableHistory.readOnly()
}
