/*
 * Loads a wallet screen's data into four MutableStateFlows of PaymentBalanceViewState, each with a
 * read-only StateFlow view. Construction calls getWallets, which first marks the wallets,
 * beneficiary and status sections Loading. It then collects the payment status on the IO
 * dispatcher. Each emitted value is published as WalletsDetails, then the beneficiary, profile and
 * relation flows are collected one after another, with collectors that receive this view model.
 * The referral section is separate: each fetch sets Loading, emits ReferralSuccess with the
 * caller's two flags, and resetReferralBonus returns it to Initial.
 */
package com.drabetia.payments.ui.viewmodel

import app.analytics2.EventTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.payments.async.BeneficiaryCollector
import app.payments.async.MineVoRelationCollector
import app.payments.async.WalletStateCollector
import app.error.ApiException2 as ApiException
import kotlinx.coroutines.flow.asStateFlow
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.intent4.IntentProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import paymentdetails.PaymentDetailsUsecase
import app.user.SessionManager
import app.user.UserData
import com.drabetia.payments.ui.viewstate.PaymentBalanceViewState

class WalletViewModel(
    val paymentDetailsUsecase: PaymentDetailsUsecase, val user: UserData,
    val authHandler: SessionManager,
    val analyticsGateway: EventTracker,
    val profileFinder: IntentProvider
) : ViewModel() {

    var selectedOption = ""

    val beneficiaryState =
        MutableStateFlow<PaymentBalanceViewState>(PaymentBalanceViewState.Initial)
    /**
     * Read-only view of beneficiaryState, which collectTdsSummary writes to on failure.
     */
    val tdsStateFlow = beneficiaryState.asStateFlow()

    val walletsState =
        MutableStateFlow<PaymentBalanceViewState>(PaymentBalanceViewState.Initial)
    val walletsStateFlow = walletsState.asStateFlow()

    val referralState =
        MutableStateFlow<PaymentBalanceViewState>(PaymentBalanceViewState.Initial)
    val referralBonusStateFlow = referralState.asStateFlow()

    val statusState =
        MutableStateFlow<PaymentBalanceViewState>(PaymentBalanceViewState.Initial)
    /**
     * Exposes statusState, not mineVoRelationState, so it carries the Loading, Success or ApiError
     * from the relation step.
     */
    val relationStateFlow = statusState.asStateFlow()

    private var mIsReady = true

    init {
        // Runs at construction, so the three wallet-related sections already read Loading when the
        // screen first collects them.
        getWallets()
    }

    private var mpendingCode = ""


    /**
     * A failure here sets only beneficiaryState and is not rethrown, so the wallet collection in
     * getWallets keeps going.
     */
    private suspend fun collectTdsSummary() {
        try {
            paymentDetailsUsecase.getBeneficiary().collect(BeneficiaryCollector(this, null))
        } catch (e: Exception) {
            beneficiaryState.value = PaymentBalanceViewState.ApiError(ApiException(e))
        }
    }


    /**
     * Profile failures are only printed and change no state.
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
            paymentDetailsUsecase.getTopUpWithdrawalRelation()
                .collect(MineVoRelationCollector(this))
            // Reached only once the relation flow completes without throwing.
            statusState.value = PaymentBalanceViewState.Success
        } catch (e: Exception) {
            statusState.value = PaymentBalanceViewState.ApiError(ApiException(e))
        }
    }


    /**
     * Both flags go unchanged into every ReferralSuccess, and each emission replaces the one
     * before it.
     */
    fun getReferralBonusFromUpstream(bonusAllowed: Boolean, referralAllowed: Boolean) {
        referralState.value = PaymentBalanceViewState.Loading
        viewModelScope.launch {
            try {
                paymentDetailsUsecase.validateReferral()
                    .collect {
                        referralState.value = PaymentBalanceViewState.ReferralSuccess(
                            it, bonusAllowed, referralAllowed
                        )
                    }
            } catch (e: Exception) {
                referralState.value = PaymentBalanceViewState.ApiError(ApiException(e))
            }
        }
    }


    fun getWallets() {
        walletsState.value = PaymentBalanceViewState.Loading
        beneficiaryState.value = PaymentBalanceViewState.Loading
        statusState.value = PaymentBalanceViewState.Loading

        // State values are written from an IO thread; MutableStateFlow allows writes from any
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                paymentDetailsUsecase.getPaymentStatus()
                    .collect {
                        walletsState.value = PaymentBalanceViewState.WalletsDetails(it)
                        // Each wallet update refreshes the dependent sections in turn.
                        collectTdsSummary()
                        collectUserProfile()
                        // Runs last, so statusState moves from Loading to Success only after the
                        // beneficiary and profile steps return. If the status flow emits twice,
                        // all three steps run twice.
                        collectMineVoRelation()
                    }
            } catch (e: Exception) {
                // Only failures from the payment status flow, or from the WalletsDetails write,
                // land here, because the three helpers catch their own exceptions.
                walletsState.value = PaymentBalanceViewState.ApiError(ApiException(e))
            }
        }
    }


    fun resetReferralBonus() {
        referralState.value = PaymentBalanceViewState.Initial
    }

    /** The relation (limits) table of the last load. */
    val mineVoRelationState =
        MutableStateFlow<PaymentBalanceViewState>(PaymentBalanceViewState.Initial)

    /** The text the wallet's info dialog shows, set by the info icon tapped. */
    var infoText by mutableStateOf("")

    /** The referral bonus last fetched, empty until then. */
    var referralAmount = ""

    /** The /refer link opens refer-and-earn once per screen. */
    var shouldOpenRefer = true

    val navigator get() = profileFinder

    /**
     * Sets the three wallet sections back to Loading and starts a new collection, while any
     * earlier one keeps running.
     */
    fun refreshWallet() = getWallets()

    /**
     * Sets referralState back to Initial.
     */
    fun clearReferralState() = resetReferralBonus()

    /** Fetches the referral bonus, then opens refer-and-earn or the promotional dialog. */
    fun fetchReferralCode(openReferScreen: Boolean, showPromotionalDialog: Boolean) =
        getReferralBonusFromUpstream(openReferScreen, showPromotionalDialog)

    /**
     * Does the same as fetchReferralCode, passing the flags in the same order.
     */
    fun updateState(openReferScreen: Boolean, showPromotionalDialog: Boolean) =
        getReferralBonusFromUpstream(openReferScreen, showPromotionalDialog)
}
