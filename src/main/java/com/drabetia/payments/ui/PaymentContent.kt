package com.drabetia.payments.ui

import androidx.compose.runtime.Composable
import app.payments.inject.PaymentMethodScene

@Composable
internal fun PaymentContent(activity: PaymentMethodActivity) {
    // A missing TOPUP_AMOUNT becomes 0, and a missing APPLIED_COUPON_ID becomes null.
    PaymentMethodScene(
        topupAmount = activity.intent.getIntExtra("TOPUP_AMOUNT", 0),
        appliedCouponId = activity.intent.getStringExtra("APPLIED_COUPON_ID"),
        paymentMethodViewModel = activity.viewModel,
        finishWithResult = BackToResultAction(activity),
        showCancelToast = CancelToastAction(activity),
    )
}
