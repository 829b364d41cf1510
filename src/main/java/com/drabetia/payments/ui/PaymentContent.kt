/*
 * Builds the payment scene from its activity. It passes the intent's int extra "TOPUP_AMOUNT" (0
 * when absent) as retryCount, the string extra "APPLIED_COUPON_ID" as orderId, the activity's view
 * model, and the success and cancel callbacks.
 */
package com.drabetia.payments.ui

import androidx.compose.runtime.Composable
import app.payments.inject.PaymentMethodScene

@Composable
internal fun PaymentContent(activity: PaymentMethodActivity) {
    PaymentMethodScene(
        retryCount = activity.intent.getIntExtra("TOPUP_AMOUNT", 0),
        orderId = activity.intent.getStringExtra("APPLIED_COUPON_ID"),
        viewModel = activity.viewModel,
        onSendPaymentSuccess = BackToResultAction(activity),
        onPaymentCancelled = CancelToastAction(activity),
    )
}
