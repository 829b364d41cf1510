package com.drabetia.home.sell_trade.viewmodel

import androidx.lifecycle.ViewModel
import result.UiState as ViewState
import app.home.TextAndFlowUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.composables.SellTradeUseCase

/**
 * Holds the sell-trade status screen state. Only read-only views of the status and confirmation
 * flows are exposed, and confirmation starts false.
 */
internal class SellTradesStatusViewModel(
    private val sellTradeUseCase: SellTradeUseCase
) : ViewModel() {

    private val statusState =
        TextAndFlowUtil.newFlow<ViewState<SellTradesStatusUIState>>()
    val statusFlow = statusState.asStateFlow()

    private val messageState = MutableStateFlow("")
    private val confirmedState = MutableStateFlow(false)
    val confirmedFlow = confirmedState.asStateFlow()
}
