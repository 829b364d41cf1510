/*
 * Builds the payment method screen and the entry point that starts a top-up order.
 * PaymentMethodScene copies its arguments into the view model and attaches the shared payment
 * launcher. It then starts three collectors that turn view model flows into two local states:
 * isLoading, which shows the full-screen loader, and topUpState, whose Error case shows a dialog.
 * startPayment, called with a chosen method, resets the order flow and asks the view model to
 * create an order, and TopUpStateCollector opens the checkout when that order arrives.
 */
package app.payments.inject

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.drabetia.payments.ui.viewmodel.PaymentMethodViewModel
import com.drabetia.prod.R
import result.UiState as ViewState
import app.payments.inject.TopUpCancelCollector
import app.payments.inject.TopUpStateCollector
import app.payments.inject.TopUpSuccessCollector
import app.payments.inject.FinishActivityAction
import app.payments.inject.ConstrainTitleLayout
import app.payments.inject.ConstrainIconLayout
import app.payments.inject.ConstrainBelowLayout
import app.payments.inject.ConstrainEndLayout
import app.payments.inject.PaymentMethodLazyColumn
import app.checkout.PaymentLauncher
import app.launcher.PaymentLaunchers
import app.params.MapParamStore
import app.payments3.PaymentMethodType
import app.theme.ColorTokens
import app.ui.widgets.ErrorDialog as BetterErrorDialog
import app.ui.widgets.FullScreenLoader
import app.ui.widgets.TopAppBar
import app.text.showToast
import app.wallet.ui.topUpCard
import kotlinx.coroutines.launch

/**
 * The retryCount argument is the amount that the screen shows and that startPayment later charges;
 * startPayment reads it back from the view model, not from this parameter.
 */
@Composable
fun PaymentMethodScene(
    retryCount: Int,
    orderId: String?,
    viewModel: PaymentMethodViewModel,
    onSendPaymentSuccess: () -> Unit,
    onPaymentCancelled: () -> Unit
) {
    // The context must be an Activity; any other context type makes this cast throw
    // ClassCastException.
    val context = LocalContext.current as Activity

    // Drives the FullScreenLoader at the end of this composable; only the collectors change it.
    val isLoading = remember {
        mutableStateOf(false)
    }

    // Starts as Loading, so no error dialog appears until a collector stores an Error.
    val topUpState = remember {
        mutableStateOf<ViewState<Boolean>>(ViewState.Loading())
    }

    // A constant key means this effect starts once when the scene enters composition and is
    // cancelled when it leaves; recomposition does not restart it.
    LaunchedEffect("INIT PAYMENT SERVICES") {
        with(viewModel) {
            // These assignments run after the first composition, so the top-up card drawn in that
            // first frame shows whatever retryCount the view model held before.
            this.retryCount = retryCount
            lastOrderId = orderId
            // Creates the shared payment launcher on first use
            if (PaymentLaunchers.instance == null) {
                synchronized(PaymentLauncher::class.java) {
                    PaymentLaunchers.instance = PaymentLauncher()
                }
            }
            val launcher = PaymentLaunchers.instance
            paymentLauncher = launcher
            // The cast below assumes the launcher's params are a MapParamStore and throws
            // otherwise; orientation is stored as the string "0".
            if (launcher != null) {
                (launcher.config.params as MapParamStore).values["orientation"] = 0.toString()
            }
        }
    }

    // Each collector runs in its own effect coroutine, so the three flows are observed at the same
    // time and all write the same two state holders.
    LaunchedEffect("TOP_UP_DETAIL_STATE") {
        viewModel.withdrawalResponseFlow.collect(
            TopUpStateCollector(context, viewModel, isLoading, topUpState)
        )
    }

    LaunchedEffect("TOP_UP_SUCCESS_STATE") {
        viewModel.paymentVerifyState.collect(
            TopUpSuccessCollector(onSendPaymentSuccess, isLoading, topUpState)
        )
    }

    LaunchedEffect("TOP_UP_CANCEL_STATE") {
        viewModel.withdrawCompletedFlow.collect(
            TopUpCancelCollector(onPaymentCancelled, isLoading)
        )
    }

    // Only an Error in topUpState draws anything here; Loading, Empty and Content show no dialog.
    when (val withdrawalStatus = topUpState.value) {
        is ViewState.Error -> {
            BetterErrorDialog(withdrawalStatus.error.errorTitle, withdrawalStatus.error.message) {}
        }

        else -> {}
    }

    ConstraintLayout(
        modifier = Modifier.fillMaxSize().background(ColorTokens.ScreenBackground)
    ) {
        // The refs are the title bar, the header box, the amount card and the method list; the
        // card is placed relative to the header and the list relative to the card.
        val (titleRef, headerRef, cardContainer, actionRef) = createRefs()

        // Declared before the title bar, so the 95 dp coloured header is drawn beneath it.
        Box(
            modifier = Modifier.fillMaxWidth().height(95.dp).background(ColorTokens.HeaderBackground)
                .constrainAs(headerRef, ConstrainIconLayout)
        )

        TopAppBar(
            stringResource(id = R.string._select_payment_method),
            Modifier.fillMaxWidth().constrainAs(titleRef, ConstrainTitleLayout),
            FinishActivityAction(context),
            Color.White,
            0.dp
        )

        topUpCard(
            Modifier.constrainAs(actionRef, ConstrainBelowLayout(headerRef)).padding(horizontal = 16.dp),
            buildAnnotatedString {
                // Example: a retryCount of 500 renders as "500", followed by a space and the
                // rupees string in 14 sp bold, raised slightly by the baseline shift.
                append(viewModel.retryCount.toString())
                withStyle(
                    SpanStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        baselineShift = BaselineShift(0.1f)
                    )
                ) {
                    append(" " + stringResource(id = R.string.rupees))
                }
            },
            stringResource(id = R.string._top_up_amount),
            R.drawable.ic_top_up_amount
        )

        // The list takes the height left between the card's bottom and the screen's bottom, so
        // only this part scrolls.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().constrainAs(cardContainer, ConstrainEndLayout(actionRef)),
            content = PaymentMethodLazyColumn(activity = context, viewModel = viewModel)
        )
    }

    // True after an Empty emission reaches TopUpStateCollector or TopUpSuccessCollector; their
    // other states set it back to false.
    if (isLoading.value) {
        FullScreenLoader()
    }
}

/**
 * Starts a top-up for the chosen method using the amount stored in viewModel.retryCount. For a
 * positive amount it first records the mode, which TopUpStateCollector reads when the order
 * arrives. It then sets the order flow to Empty, which that collector treats as a request in
 * progress and uses to show the loader. Finally it launches order creation in the view model's
 * scope rather than the composition's. Example: an amount of 0 or less only shows the empty-amount
 * toast and creates no order.
 */
fun startPayment(
    activity: Activity,
    viewModel: PaymentMethodViewModel,
    payMode: PaymentMethodType
) {
    val amount = viewModel.retryCount
    if (amount > 0) {
        viewModel.paymentMode = payMode
        viewModel.withdrawalResponseFlow.value = ViewState.Empty()
        viewModel.viewModelScope.launch {
            viewModel.createTopUpOrder(amount)
        }
    } else {
        activity.showToast(activity.getString(com.drabetia.prod.R.string._amount_empty))
    }
}
