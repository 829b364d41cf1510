/*
 * Hosts the payment screen and links it to the Cashfree checkout SDK by registering itself as the
 * SDK's checkout callback before setting the Compose content. SDK verification passes the returned
 * id to the view model's top-up success call. SDK failure, and a "CANCELLED" status from
 * onActivityResult, cancel the stored withdrawal when one exists. A success status closes the
 * activity with RESULT_OK.
 */
package com.drabetia.payments.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.drabetia.payments.ui.viewmodel.PaymentMethodViewModel
import com.cashfree.pg.api.CFPaymentGatewayService
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.exception.CFException
import com.cashfree.pg.core.api.utils.CFErrorResponse
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.payments.inject.PaymentMethodHiltBase
import result.UiState
import app.theme.AppTheme

@AndroidEntryPoint
class PaymentMethodActivity : PaymentMethodHiltBase(), CFCheckoutResponseCallback {
    /**
     * Activity-scoped view model, also read by PaymentContent, so the scene and these callbacks
     * share one state.
     */
    val viewModel: PaymentMethodViewModel by viewModels()

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (intent == null) return
        when (requestCode) {
            // Only request code 9919 is handled; any other code is ignored.
            9919 -> {
                val tokenData = viewModel.getVersionInfo()
                // A null tokenData makes this comparison false, so handling continues; only a
                // tokenType of exactly "ORDER" skips it.
                if (tokenData?.tokenType == "ORDER") return
                val bundle = intent.extras
                if (bundle != null && bundle.keySet().contains("txStatus")) {
                    when {
                        // Compared case-sensitively, so "cancelled" falls to the next branch and
                        // is then ignored because it is not "SUCCESS".
                        bundle.getString("txStatus") == "CANCELLED" -> {
                            // Payment cancelled
                            val withdrawResponse = viewModel.getWithdrawalResponse()
                            if (withdrawResponse != null) viewModel.initiateCancelWithdraw(
                                withdrawResponse.orderId
                            )
                        }

                        bundle.getString("txStatus") != null -> {
                            // "success" or "SUCCESS" finishes the activity; any other status, such
                            // as "FAILED", does nothing.
                            if (bundle.getString("txStatus")
                                    ?.equals("SUCCESS", ignoreCase = true) == true
                            ) {
                                setResult(RESULT_OK)
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If getInstance returns null, the CFException is caught below, so no checkout callback is
        // registered but the screen is still shown.
        try {
            var cfPaymentGatewayService: CFPaymentGatewayService? = null
            synchronized(CFPaymentGatewayService::class.java) {
                cfPaymentGatewayService = CFPaymentGatewayService.getInstance()
                if (cfPaymentGatewayService == null) {
                    throw CFException("CFPaymentGatewayService is not initialized. Please call CFPaymentGatewayService.initialize(context) to initialize the SDK.")
                }
            }
            cfPaymentGatewayService!!.setCheckoutCallback(this)
        } catch (e: CFException) {
            e.printStackTrace()
        }
        setContent {
            AppTheme.ThemedContent {
                PaymentContent(this)
            }
        }
    }

    override fun onPaymentFailure(cfErrorResponse: CFErrorResponse?, p1: String?) {
        val withdrawResponse = viewModel.getWithdrawalResponse()
        if (withdrawResponse != null) viewModel.initiateCancelWithdraw(withdrawResponse.orderId)
    }

    /**
     * A null id is ignored. Otherwise Loading is set before the coroutine starts, so the UI shows
     * progress while sendTopupSuccess runs in viewModelScope.
     */
    override fun onPaymentVerify(p0: String?) {
        if (p0 != null) {
            val model = viewModel
            model.paymentVerifyState.value = UiState.Loading()
            model.viewModelScope.launch {
                model.sendTopupSuccess(p0)
            }
        }
    }
}
