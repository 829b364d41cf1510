package com.drabetia.payments.ui.viewmodel

import app.analytics2.EventTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import flows.asStateFlow
import app.home.TextAndFlowUtil
import app.intent5.ExternalLauncher
import app.network.SessionProvider
import paymentdetails.PaymentDetailsUsecase
import payments.state.WithdrawViewState
import java.util.regex.Pattern

class WithdrawEarningsViewModel(
    val paymentDetailsUsecase: PaymentDetailsUsecase,
    val analyticsGateway: EventTracker,
    val authenticationHandler: SessionProvider,
    val deeplinkEngine: ExternalLauncher
) :
    ViewModel() {

    private var isVerified = false
    val emailPattern = Pattern.compile("^[a-zA-Z0-9._\\-]{2,48}@[a-zA-Z_.]{3,48}$")
    val withdrawState = MutableLiveData<WithdrawViewState>()

    private val balanceState =
        TextAndFlowUtil.newFlow<Any?>()
    val balanceStateFlow = balanceState.asStateFlow()

    private val validationState =
        TextAndFlowUtil.newFlow<Any?>()
    val validationStateFlow = validationState.asStateFlow()

    private val submitState =
        TextAndFlowUtil.newFlow<Any?>()
    val submitStateFlow = submitState.asStateFlow()

    private var lastQuery = ""
}
