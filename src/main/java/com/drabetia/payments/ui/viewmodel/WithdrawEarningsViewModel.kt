package com.drabetia.payments.ui.viewmodel

import app.analytics2.EventTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.asStateFlow
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.account.StringKeyedMap
import app.payments.async.TdsFetchCoroutine
import app.payments.async.VerifyUpiCoroutine
import app.payments.async.WithdrawBreakupCoroutine
import app.payments.async.InitiateWithdrawCoroutine
import app.wallet.StringKeyMap
import app.wallet.TransferMode
import app.wallet.WithdrawAmountRequest
import kotlinx.coroutines.launch
import result.UiState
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
    @JvmField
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

    val upiPattern: Pattern get() = emailPattern

    val eventTracker get() = analyticsGateway

    val sessionProvider get() = authenticationHandler

    /** Builds the intents of the app's deep links (the top-up link of the breakup sheet). */
    val navigator = DeepLinkIntents

    object DeepLinkIntents {
        fun getIntent(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))
    }

    /** Whether the user's KYC is verified; a withdrawal asks for KYC first otherwise. */
    @JvmField
    var kycCompleted = false

    val tdsState = TextAndFlowUtil.newFlow<UiState<StringKeyedMap>>()

    /** The breakup of the amount asked for (amount, TDS, charges, what is paid out). */
    val withdrawBreakupState = TextAndFlowUtil.newFlow<UiState<StringKeyMap>>()

    /** Content when the breakup is ready: the breakup sheet opens. */
    val eligibleBanks get() = withdrawBreakupState

    /** The verified UPI id; Content continues the withdrawal to it. */
    val mutableAddress = TextAndFlowUtil.newFlow<UiState<String>>()
    val address = mutableAddress.asStateFlow()

    /** Content(true) when the withdrawal is confirmed on the breakup sheet. */
    val confirmationState = TextAndFlowUtil.newFlow<UiState<Boolean>>()

    /** Loads the KYC status (from the profile) and the TDS summary. */
    fun loadWithdrawDetails() {
        viewModelScope.launch {
            try {
                paymentDetailsUsecase.fetchUserProfile().collect {
                    kycCompleted = it.kyc_details?.isKycVerified == true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewModelScope.launch { TdsFetchCoroutine(this@WithdrawEarningsViewModel).invoke() }
    }

    fun verifyUpi(upiId: String) {
        viewModelScope.launch { VerifyUpiCoroutine(this@WithdrawEarningsViewModel, upiId).invoke() }
    }

    fun getWithdrawBreakup(amount: Int, transferMode: TransferMode) {
        viewModelScope.launch {
            WithdrawBreakupCoroutine(this@WithdrawEarningsViewModel, WithdrawAmountRequest(amount, transferMode.name)).invoke()
        }
    }

    fun submitWithdraw(transferMode: TransferMode, amount: Int, tournamentWinnings: Boolean) {
        viewModelScope.launch {
            InitiateWithdrawCoroutine(this@WithdrawEarningsViewModel, transferMode, amount, tournamentWinnings).invoke()
        }
    }
}
