/*
 * Holds the sell-order status screen's state in StateFlows: the order status starts from
 * TextAndFlowUtil.newFlow, plus a message and a confirmation flag.
 */
package com.drabetia.home.sell_trade.viewmodel

import androidx.lifecycle.ViewModel
import result.UiState as ViewState
import app.home.TextAndFlowUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.composables.SellTradeUseCase
import opinion.models.SellOrderStatus

class SellTradesStatusViewModel(
    val sellTradeUseCase: SellTradeUseCase
) : ViewModel() {

    val statusState =
        TextAndFlowUtil.newFlow<ViewState<SellOrderStatus>>()
    val statusFlow = statusState.asStateFlow()

    /**
     * It has no read-only counterpart, so any holder can write the message directly.
     */
    val messageState = MutableStateFlow("")
    val confirmedState = MutableStateFlow(false)
    val confirmedFlow = confirmedState.asStateFlow()

    /** Set once the screen has launched the status and timer coroutines, which outlive it. */
    var isStatusWorkStarted = false
}
