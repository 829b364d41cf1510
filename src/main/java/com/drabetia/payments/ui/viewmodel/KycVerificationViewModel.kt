/*
 * Keeps the KYC screen's state as a KycState LiveData plus a Compose loading flag. Construction
 * seeds the state as empty and then starts GetKycDetailsCoroutine, which receives this view model
 * itself.
 */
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
import app.payments.async.GetKycDetailsCoroutine
import paymentdetails.PaymentDetailsUsecase

class KycVerificationViewModel @Inject constructor(
    val kycDetailsUseCase: WithdrawDataSource,
    val paymentDetailsUsecase: PaymentDetailsUsecase,
    val analyticsGateway: EventTracker
) : ViewModel() {

    var kycState = MutableLiveData<KycState>()

    var isLoading = mutableStateOf(false)

    init {
        // Set before the fetch is launched, so kycState already holds KycStateEmpty once
        // construction finishes.
        kycState.value = KycState.KycStateEmpty
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled when the view model is cleared.
            GetKycDetailsCoroutine(this@KycVerificationViewModel).execute()
        }
    }

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    /** Shows the confirm prompt of the verify click (the flag KycPromptContent reads). */
    fun setDatePickerVisible(visible: Boolean) {
        // Writes the same isLoading state as setLoading, so whichever call ran last decides its
        // value.
        isLoading.value = visible
    }

}
