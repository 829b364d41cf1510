/*
 * Turns each state of the top-up order flow into screen state and, once an order is created, opens
 * the payment checkout. Every handled state updates the isLoading flag read by PaymentMethodScene,
 * and an Error is copied into topUpState, which the scene shows as a dialog. For a Content order,
 * the provider in the view model's version info picks the route. ORDER or PAYMENT_SESSION use the
 * gateway SDK with a UPI intent or a web checkout. Any other provider, including a null version
 * info, fills a parameter map for the shared payment launcher. paymentMode must already be set, as
 * startPayment does before creating the order.
 */
package app.payments.inject

import android.app.Activity
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.drabetia.payments.ui.viewmodel.PaymentMethodViewModel
import com.drabetia.prod.R
import result.UiState as ViewState
import com.cashfree.pg.api.CFPaymentGatewayService
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.base.CFPayment
import com.cashfree.pg.core.api.exception.CFException
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutPayment
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutTheme
import com.cashfree.pg.ui.api.upi.intent.CFIntentTheme
import com.cashfree.pg.ui.api.upi.intent.CFUPIIntentCheckout
import com.cashfree.pg.ui.api.upi.intent.CFUPIIntentCheckoutPayment
import app.wallet.TopupResponseBody
import app.payments3.PaymentMethodType
import app.launcher.PaymentLaunchers
import app.params.MapParamStore
import app.payments.inject.setFlag
import kotlinx.coroutines.flow.FlowCollector
import com.drabetia.payments.ui.TopupActivity
import kotlinx.coroutines.flow.collect
import result.UiState

internal class TopUpStateCollector(
    private val activity: Activity,
    private val viewModel: PaymentMethodViewModel,
    private val isLoading: MutableState<Boolean>,
    private val topUpState: MutableState<ViewState<Boolean>>
) : FlowCollector<ViewState<TopupResponseBody>> {
    override suspend fun emit(value: ViewState<TopupResponseBody>) {
        when (value) {
            is ViewState.Loading -> {
                // Loading clears the loader; in this collector only Empty, which startPayment
                // posts, turns it on.
                setFlag(isLoading, false)
                topUpState.value = ViewState.Loading()
            }
            is ViewState.Empty -> {
                setFlag(isLoading, true)
                topUpState.value = ViewState.Loading()
            }

            is ViewState.Content -> {
                setFlag(isLoading, false)
                // Resetting topUpState to Loading removes an error dialog left from an earlier
                // attempt before the new checkout starts.
                topUpState.value = ViewState.Loading()
                val data = value.data

                // An analytics screen event is sent for every created order, before either
                // checkout route runs.
                viewModel.analyticsGateway.trackScreen("CreatesTopUpOrderID")

                // ORDER and PAYMENT_SESSION providers pay through CFPaymentGatewayService, others through the payment launcher
                if (viewModel.getVersionInfo()?.provider == "ORDER" || viewModel.getVersionInfo()?.provider == "PAYMENT_SESSION") {
                    val paymentMode = viewModel.paymentMode
                    var cfPayment: CFPayment? = null
                    if (paymentMode == PaymentMethodType.Upi) {
                        try {
                            // Both gateway routes build a production session; a null
                            // paymentSessionId is passed as an empty string rather than left
                            // unset.
                            val cfSession: CFSession = CFSession.CFSessionBuilder().setEnvironment(
                                CFSession.Environment.PRODUCTION
                            )
                                .setPaymentSessionID(data.paymentSessionId ?: "").setOrderId(data.orderId)
                                .build()
                            // Default UPI intent checkout; only the primary text colour of its
                            // theme is customised.
                            val cfUPIIntentCheckout = CFUPIIntentCheckout.CFUPIIntentBuilder().build()
                            val theme = CFIntentTheme.CFIntentThemeBuilder()
                                .setPrimaryTextColor("#414D64")
                                .build()
                            cfPayment =
                                CFUPIIntentCheckoutPayment.CFUPIIntentPaymentBuilder()
                                    .setSession(cfSession)
                                    .setCfUPIIntentCheckout(cfUPIIntentCheckout)
                                    .setCfIntentTheme(theme).build()
                        } catch (e: CFException) {
                            // On CFException, cfPayment stays null and no checkout opens. The
                            // loader is already off, so the screen stays on the method list and
                            // a short message is shown.
                            e.printStackTrace()
                            Toast.makeText(activity, e.message ?: "Payment could not be started", Toast.LENGTH_LONG).show()
                        }
                        if (cfPayment != null) {
                            // This collector only starts the checkout; it does not observe the
                            // payment's outcome.
                            CFPaymentGatewayService.getInstance().doPayment(activity, cfPayment)
                        }
                    } else {
                        // Any paymentMode other than Upi opens the web checkout with the default
                        // theme.
                        try {
                            val session: CFSession = CFSession.CFSessionBuilder().setEnvironment(
                                CFSession.Environment.PRODUCTION
                            ).setOrderId(data.orderId)
                                .setPaymentSessionID(data.paymentSessionId ?: "").build()
                            cfPayment = CFWebCheckoutPayment.CFWebCheckoutPaymentBuilder()
                                .setSession(session)
                                .setCFWebCheckoutUITheme(CFWebCheckoutTheme.CFWebCheckoutThemeBuilder().build())
                                .build()
                        } catch (e: CFException) {
                            e.printStackTrace()
                            Toast.makeText(activity, e.message ?: "Payment could not be started", Toast.LENGTH_LONG).show()
                        }
                        if (cfPayment != null) {
                            CFPaymentGatewayService.getInstance().doPayment(activity, cfPayment)
                        }
                    }
                } else {
                    // Reached for any other provider string and also when getVersionInfo returns
                    // null, because the safe call then compares null with both names.
                    val paymentMode = viewModel.paymentMode
                    val paramsMap: HashMap<String, String> = HashMap()
                    paramsMap["appId"] =
                        viewModel.paymentConfig.getCashFreeId(false)
                    // toString is applied to orderId and orderAmount, so a null value in either
                    // would be sent as the text "null".
                    paramsMap["orderId"] = data.orderId.toString()
                    paramsMap["orderAmount"] =
                        data.orderAmount.toString()
                    paramsMap["notifyUrl"] =
                        viewModel.paymentConfig.getNotifyUrl(false)
                    paramsMap["orderNote"] =
                        activity.getString(com.drabetia.prod.R.string._prod_order)
                    paramsMap["customerName"] = viewModel.user.name
                    paramsMap["customerEmail"] =
                        if (viewModel.user.getEmail().isEmpty()) viewModel.user.getPhone() + "@mail.example" else viewModel.user.getEmail()
                    paramsMap["customerPhone"] =
                        viewModel.user.getPhone()
                    // appName is added only for UPI and carries viewModel.selectedOrderId.
                    if (paymentMode == PaymentMethodType.Upi) paramsMap["appName"] =
                        viewModel.selectedOrderId
                    if (paymentMode == PaymentMethodType.Upi) {
                        // If paymentLauncher is null, the safe call skips the payment without any
                        // message; since the loader is already off, the screen stays on the method
                        // list.
                        viewModel.paymentLauncher?.startPayment(
                            activity,
                            paramsMap,
                            data.cfToken,
                            activity.getString(com.drabetia.prod.R.string._prod),
                            PaymentLaunchers.Mode.UPI
                        )
                    } else {
                        // Non-UPI payments use NORMAL mode. The two colour params are written only
                        // after startPayment has been called, so that call sees whatever the
                        // shared store held before.
                        viewModel.paymentLauncher?.run {
                            this.startPayment(
                                activity,
                                paramsMap,
                                data.cfToken,
                                activity.getString(com.drabetia.prod.R.string._prod),
                                PaymentLaunchers.Mode.NORMAL
                            )
                            (config.params as MapParamStore).values["color1"] = "#784BD2"
                            (config.params as MapParamStore).values["color2"] = "#ffffff"
                        }
                    }
                }
            }

            is ViewState.Error -> {
                // Errors clear the loader and move the error into topUpState, which
                // PaymentMethodScene renders as a dialog with the error's title and message.
                setFlag(isLoading, false)
                topUpState.value =
                    ViewState.Error(value.error)
            }
            else -> {}
        }
    }
}
