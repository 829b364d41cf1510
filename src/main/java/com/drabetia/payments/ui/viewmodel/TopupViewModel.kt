package com.drabetia.payments.ui.viewmodel

import app.analytics2.EventTracker
import app.analytics2.EventType
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import coupon.model.Coupon
import flowutils.newFlow
import app.intent2.IntentFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.asStateFlow
import paymentapi.WalletData
import paymentdetails.PaymentDetailsUsecase
import result.UiState
import app.user.UserData
import payments.state.TopupViewState

class TopupViewModel @Inject constructor(
    private val paymentDetailsUsecase: PaymentDetailsUsecase,
    private val user : UserData,
    private val homeFinder: IntentFactory,
    private val analyticsGateway: EventTracker
) : ViewModel() {
    var topupConfig : Coupon? = null

    init {
        // Sent once per view model instance, so configuration changes that keep this view model do
        // not repeat it.
        analyticsGateway.trackScreen("TopupScreenLoaded", EventType.Default)
    }

    val screenState = MutableLiveData<TopupViewState>()
    private var balanceMutableFlow = newFlow<UiState<Double>>()
    /**
     * This is a read-only view, and only this class can emit through balanceMutableFlow.
     */
    var balance = balanceMutableFlow.asStateFlow()

    private var walletMutableFlow = newFlow<UiState<ArrayList<WalletData>>>()
    var wallet = walletMutableFlow.asStateFlow()
    /**
     * Visible only within this module.
     */
    internal var amountInput = ""
}
