/*
 * Validates an add-bank form one field at a time and publishes whether the form is enabled. Each
 * validator matches its text against a regex, records the result under its BankDetailField in
 * fieldValidityMap, then calls validateForm. validateForm publishes Enabled(true) or
 * Enabled(false) only once the map holds seven entries. onAddBankClick shows
 * BeneficiaryPromptContent in the activity's compose view.
 */
package com.drabetia.payments.ui.viewmodel

import app.analytics2.EventTracker
import android.util.ArrayMap
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import paymentdetails.PaymentDetailsUsecase
import app.payments3.BankDetailField
import app.user.UserData
import payments.state.ManagePaymentViewState
import java.util.regex.Pattern
import app.payments.inject.BeneficiaryPromptContent
import app.text.hideKeyboard
import com.drabetia.payments.ui.ManagePaymentsActivity
import com.drabetia.prod.databinding.LayoutAddBankDetailsBinding

class ManagePaymentsViewModel @Inject constructor(
    val paymentDetailsUsecase: PaymentDetailsUsecase,
    val user: UserData,
    val analyticsGateway: EventTracker
) : ViewModel() {

    var uiState = MutableLiveData<ManagePaymentViewState>()
    var isLoading = mutableStateOf(false)
    /**
     * Keyed by field, so revalidating a field overwrites its entry; the size counts distinct
     * fields checked, not calls.
     */
    var fieldValidityMap = ArrayMap<BankDetailField, Boolean>()
    // Number of fields that must have been validated before the form state is published
    private val requiredFieldCount = 7
    private val validState = ManagePaymentViewState.Enabled(true)
    private val invalidState = ManagePaymentViewState.Enabled(false)

    fun validateForm() {
        // Needs exactly seven entries; with six entries, even if all are true, uiState keeps its
        // previous value.
        if (fieldValidityMap.size == requiredFieldCount) {
            // A single false entry yields invalidState.
            if (fieldValidityMap.all { it.value }) {
                uiState.value = validState
            } else {
                uiState.value = invalidState
            }
        }
    }

    fun validateBankAccNumber(managePaymentsFieldIdentifier: BankDetailField, bankAccNumber: String): Boolean {
        // Pattern.matches must match the whole string: "1234" passes, while "12 34" and "" fail.
        // also returns the same boolean after recording it.
        return Pattern.matches("[0-9]+", bankAccNumber).also { isValid ->
            fieldValidityMap[managePaymentsFieldIdentifier] = isValid
            validateForm()
        }
    }

    fun validateBankName(managePaymentsFieldIdentifier: BankDetailField, bankName: String): Boolean {
        // The leading run may hold any non-space characters, and only text after the first
        // whitespace is restricted. "State Bank (Main)" passes, " Bank" fails on the leading
        // space, and "My Bank#" fails on the '#'.
        return Pattern.matches("[^\\s]+[0-9a-zA-Z,.()\\s-]*$", bankName).also { isValid ->
            fieldValidityMap[managePaymentsFieldIdentifier] = isValid
            validateForm()
        }
    }

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    /** Add: asks for confirmation first (the prompt shows while isLoading is set). */
    fun onAddBankClick(form: LayoutAddBankDetailsBinding, activity: ManagePaymentsActivity) {
        // Uses the IFSC field's view to dismiss the keyboard before the prompt appears.
        hideKeyboard(form.etIfscCode)
        // Replaces whatever the compose view was showing.
        activity.managePaymentsBinding.composeView.setContent {
            BeneficiaryPromptContent(activity)
        }
        setLoading(true)
    }
}
