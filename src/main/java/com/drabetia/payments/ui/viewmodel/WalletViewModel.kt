package com.drabetia.payments.ui.viewmodel

import app.analytics2.EventTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.payments.async.BeneficiaryCollector
import app.payments.async.MineVoRelationCollector
import app.payments.async.WalletStateCollector
import app.error.ApiException2 as ApiException
import flows.asStateFlow
import app.intent4.IntentProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import paymentdetails.PaymentDetailsUsecase
import app.user.SessionManager
import app.user.UserData
import payments.state.PaymentDetailsViewState

class WalletViewModel(
    val paymentDetailsUsecase: PaymentDetailsUsecase, val user: UserData,
    val authHandler: SessionManager,
    val analyticsGateway: EventTracker,
    val profileFinder: IntentProvider
) : ViewModel() {

    var selectedOption = ""

    val tdsState =
        MutableStateFlow<PaymentDetailsViewState>(PaymentDetailsViewState.Idle)
    val tdsStateFlow = tdsState.asStateFlow()

    val walletsState =
        MutableStateFlow<PaymentDetailsViewState>(PaymentDetailsViewState.Idle)
    val walletsStateFlow = walletsState.asStateFlow()

    val referralBonusState =
        MutableStateFlow<PaymentDetailsViewState>(PaymentDetailsViewState.Idle)
    val referralBonusStateFlow = referralBonusState.asStateFlow()

    val relationState =
        MutableStateFlow<PaymentDetailsViewState>(PaymentDetailsViewState.Idle)
    val relationStateFlow = relationState.asStateFlow()

    private var mIsReady = true

    /**
     * Construction alone starts the wallet load, so observers see Loading as soon as the model
     * exists.
     */
    init {
        getWallets()
    }

    private var mpendingCode = ""


    /**
     * Errors are caught here rather than propagated, so a failed summary marks only tdsState and
     * leaves walletsState showing data.
     */
    private suspend fun collectTdsSummary() {
        try {
            paymentDetailsUsecase.getTdsSummary().collect(BeneficiaryCollector(this, null))
        } catch (e: Exception) {
            tdsState.value = PaymentDetailsViewState.Error(ApiException(e))
        }
    }


    /**
     * Failures here are only printed: no state changes, and the relation step still runs
     * afterwards.
     */
    private suspend fun collectUserProfile() {
        try {
            paymentDetailsUsecase.fetchUserProfile()
                .collect(WalletStateCollector(this))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    private suspend fun collectMineVoRelation() {
        try {
            paymentDetailsUsecase.deleteBankDetails()
                .collect(MineVoRelationCollector(this))
        } catch (e: Exception) {
            relationState.value = PaymentDetailsViewState.Error(ApiException(e))
        }
    }


    /**
     * Both flags are copied unchanged into every emitted ReferralBonusState, and Loading is set
     * before the coroutine starts.
     */
    fun getReferralBonusFromUpstream(bonusAllowed: Boolean, referralAllowed: Boolean) {
        referralBonusState.value = PaymentDetailsViewState.Loading
        viewModelScope.launch {
            try {
                paymentDetailsUsecase.getBeneficiary()
                    .collect {
                        referralBonusState.value = PaymentDetailsViewState.ReferralBonusState(
                            it, bonusAllowed, referralAllowed
                        )
                    }
            } catch (e: Exception) {
                referralBonusState.value = PaymentDetailsViewState.Error(ApiException(e))
            }
        }
    }


    /**
     * Marks all three sections Loading before launching, so they leave Idle immediately even
     * though data arrives later on the IO dispatcher.
     */
    fun getWallets() {
        walletsState.value = PaymentDetailsViewState.Loading
        tdsState.value = PaymentDetailsViewState.Loading
        relationState.value = PaymentDetailsViewState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            try {
                paymentDetailsUsecase.getPaymentStatus()
                    .collect {
                        // The helpers below run inside collect, so the next wallet emission waits
                        // until all three finish.
                        walletsState.value = PaymentDetailsViewState.WalletsState(it)
                        // Each wallet update refreshes the dependent sections in turn.
                        collectTdsSummary()
                        collectUserProfile()
                        collectMineVoRelation()
                    }
            } catch (e: Exception) {
                walletsState.value = PaymentDetailsViewState.Error(ApiException(e))
            }
        }
    }


    /**
     * Idle is also the initial value, so the referral section returns to its state before any
     * request.
     */
    fun resetReferralBonus() {
        referralBonusState.value = PaymentDetailsViewState.Idle
    }
}
