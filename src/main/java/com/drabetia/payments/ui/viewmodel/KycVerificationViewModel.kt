package com.drabetia.payments.ui.viewmodel

import app.analytics2.EventTracker
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.payments.WithdrawDataSource
import app.payments.inject.KycState
import paymentdetails.PaymentDetailsUsecase

class KycVerificationViewModel @Inject constructor(
    private val kycDetailsUseCase: WithdrawDataSource,
    private val paymentDetailsUsecase: PaymentDetailsUsecase,
    private val analyticsGateway: EventTracker
) : ViewModel() {

    var kycState = MutableLiveData<KycState>()

    private var isLoading = mutableStateOf(false)

    init {
        // Set synchronously before the fetch is launched, so the first value observers receive is
        // Empty.
        kycState.value = KycState.Empty
        // Runs in viewModelScope, so the request is cancelled when this view model is cleared.
        viewModelScope.launch {
            kycDetailsUseCase.getKycDetails()
        }
    }

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

}
