/*
 * Runs the payment method flow, which creates a top-up order, confirms the gateway's success and
 * cancels an order. Each step reports its result to its own flow as UiState.Content, or as
 * UiState.Error built from ApiException2's userMessage, errorCode and title. Gateway details are
 * parsed once from the user's stored version JSON and cached. The suspend functions run in the
 * caller's scope, while initiateCancelWithdraw launches itself in viewModelScope.
 */
package com.drabetia.payments.ui.viewmodel

import app.analytics2.EventTracker
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.PaymentLauncher
import com.drabetia.common.model.VersionModel
import com.drabetia.payments.CashFreeAppId
import com.google.gson.Gson
import app.reflect.TypeToken
import app.home.TextAndFlowUtil.newFlow
import app.launcher.PaymentLaunchers
import app.wallet.TopupRequestBody
import app.wallet.TopupSuccessRequest
import app.error.ApiException2
import com.drabetia.template.BetterError
import javax.inject.Inject
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.wallet.PgDetails
import app.wallet.TopupCancelRequestBody
import app.wallet.TopupResponseBody
import paymentdetails.PaymentDetailsUsecase
import app.payments3.PaymentMethodType
import result.UiState
import app.user.UserData

class PaymentMethodViewModel @Inject constructor(
    private val paymentDetailsUsecase: PaymentDetailsUsecase,
    val user: UserData,
    val analyticsGateway: EventTracker
) : ViewModel() {
    /**
     * Reads the lazy cashFreeAppId, so the first access creates the single instance.
     */
    val paymentConfig : CashFreeAppId get() = cashFreeAppId
    var paymentMode : PaymentMethodType? =  null
    var retryCount = 0
    var lastOrderId : String? = null
    var paymentLauncher: PaymentLauncher? = null


    private var versionInfo: PgDetails? = null

    /**
     * Holds the created top-up order or its error, which getWithdrawalResponse reads back.
     */
    val withdrawalResponseFlow = newFlow<UiState<TopupResponseBody>>()
    val paymentVerifyState = newFlow<UiState<Boolean>>()
    val withdrawCompletedFlow = newFlow<UiState<Boolean>>()

    var selectedOrderId : String = ""
    private val gson = Gson()
    val paymentMethodIndex = mutableStateOf(-1)

    fun getVersionInfo(): PgDetails? {
        // Parses only on the first call. Later calls return the cached value even if the stored
        // JSON changes.
        if (versionInfo == null) {
            // The anonymous TypeToken subclass carries the VersionModel type for Gson.
            val version = gson.fromJson<VersionModel>(user.getVersionModel(),
                object : TypeToken<VersionModel?>() {}.type
            )
            // Only provider and tokenType are kept from the parsed model.
            versionInfo = PgDetails(
                provider = version.pgDetails.provider,
                tokenType = version.pgDetails.tokenType
            )
        }
        return versionInfo
    }
    val cashFreeAppId by lazy { CashFreeAppId() }

    fun getWithdrawalResponse(): TopupResponseBody? {
        // Reads the current snapshot. Any state other than Content, such as an Error, gives null.
        val currentState = withdrawalResponseFlow.asStateFlow().value
        return (currentState as? UiState.Content)?.data
    }

    fun initiateCancelWithdraw(orderId:String) {
        viewModelScope.launch {
            try {
                // Every emission sets Content(true) and its payload is ignored. If the flow
                // completes without emitting, withdrawCompletedFlow stays unchanged.
                paymentDetailsUsecase.getAccountDetails(TopupCancelRequestBody(
                    orderId
                )).collect {
                    withdrawCompletedFlow.value = UiState.Content(true)
                }
            } catch (e: Exception) {
                // Exceptions are printed and reported to withdrawCompletedFlow as an error.
                e.printStackTrace()
                val error = ApiException2(e)
                withdrawCompletedFlow.value = UiState.Error(BetterError(error.userMessage, error.errorCode, error.title))
            }
        }
    }



    /**
     * Creates the top-up order for the amount with the applied coupon (lastOrderId holds its id);
     * the created order, or the error, goes to withdrawalResponseFlow, where the scene opens the
     * gateway.
     */
    suspend fun createTopUpOrder(amount: Int) {
        try {
            // If parsing or the !! in getVersionInfo throws, the exception is thrown inside this
            // try, so it reaches withdrawalResponseFlow as an Error.
            val request = TopupRequestBody(amount, lastOrderId, pgDetails = getVersionInfo()!!)
            // Each emitted order replaces the flow's value, so the last emission wins.
            paymentDetailsUsecase.getTopupDetails(request).collect {
                withdrawalResponseFlow.value = UiState.Content(it)
            }
        } catch (e: Exception) {
            val error = ApiException2(e)
            withdrawalResponseFlow.value = UiState.Error(BetterError(error.userMessage, error.errorCode, error.title))
        }
    }

    /** Tells the server the gateway verified the order; Content(true) closes the screen paid. */
    suspend fun sendTopupSuccess(orderId: String) {
        try {
            // As with cancelling, any emission counts as success and its payload is ignored.
            paymentDetailsUsecase.sendTopupSuccess(TopupSuccessRequest(orderId)).collect {
                paymentVerifyState.value = UiState.Content(true)
            }
        } catch (e: Exception) {
            val error = ApiException2(e)
            paymentVerifyState.value = UiState.Error(BetterError(error.userMessage, error.errorCode, error.title))
        }
    }
}
