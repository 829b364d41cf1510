/*
 * Holds the profile use case, user data and event tracker, and two mutable LiveData fields that
 * carry details and withdrawal states to observers.
 */
package com.drabetia.profile.withdraw

import app.analytics2.EventTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import profile.ProfileUseCase
import app.user.UserData
import app.withdraw.WithdrawViewState

class WithdrawViewModel(
    val profileUseCase: ProfileUseCase,
    val user: UserData,
    val analyticsGateway: EventTracker
) : ViewModel() {
    var detailsState = MutableLiveData<WithdrawViewState>()
    var withdrawState = MutableLiveData<WithdrawViewState>()
}
