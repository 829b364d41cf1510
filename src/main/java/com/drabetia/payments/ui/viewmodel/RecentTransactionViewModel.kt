/*
 * Only holds an injected PaymentDetailsUsecase, which is exposed, and an EventTracker, which is
 * private; it defines no state or behavior of its own.
 */
package com.drabetia.payments.ui.viewmodel

import app.analytics2.EventTracker
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import paymentdetails.PaymentDetailsUsecase

class RecentTransactionViewModel @Inject constructor(
    val paymentUsecase: PaymentDetailsUsecase,
    private val analyticsGateway: EventTracker
) : ViewModel() {

}
