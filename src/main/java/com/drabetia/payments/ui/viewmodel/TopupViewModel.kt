package com.drabetia.payments.ui.viewmodel

import app.analytics2.EventTracker
import app.analytics2.EventType
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import coupon.model.Coupon
import app.home.TextAndFlowUtil.newFlow
import androidx.lifecycle.viewModelScope
import app.error.ApiException2
import app.payments.async.SyncWalletsCoroutine
import com.drabetia.payments.ui.model.MineVoRelationResponse
import com.drabetia.template.BetterError
import kotlinx.coroutines.launch
import app.intent2.IntentFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.asStateFlow
import app.account.WalletItem as WalletData
import paymentdetails.PaymentDetailsUsecase
import result.UiState
import app.user.UserData
import payments.state.TopupViewState

class TopupViewModel @Inject constructor(
    val paymentDetailsUsecase: PaymentDetailsUsecase,
    val user : UserData,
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

    /** The coupon applied on this screen, sent with the top-up. */
    val appliedCoupon: Coupon? get() = topupConfig

    /** The applied coupon's cashback offer, shown on the cashback card. */
    val cashbackOffer: Coupon? get() = topupConfig

    /** The top-up/withdrawal limits table. */
    val uiState = newFlow<UiState<MineVoRelationResponse>>()

    /** Content once a top-up through the gateway has completed. */
    val events = newFlow<UiState<Boolean>>()

    /** Loads the balances and the limits table. */
    fun loadTopupDetails() {
        viewModelScope.launch {
            SyncWalletsCoroutine(this@TopupViewModel).invoke()
        }
        viewModelScope.launch {
            try {
                paymentDetailsUsecase.getTopUpWithdrawalRelation().collect {
                    uiState.value = UiState.Content(it)
                }
            } catch (e: Exception) {
                val error = ApiException2(e)
                uiState.value = UiState.Error(BetterError(error.userMessage, error.errorCode, error.title))
            }
        }
    }

    /** The gateway's screen answered paid: refresh the balances and tell the screen. */
    fun onTopupCompleted() {
        topupConfig = null
        events.value = UiState.Content(true)
        loadTopupDetails()
    }
}
