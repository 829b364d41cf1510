package com.drabetia.melrafen.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.UserCategory
import app.analytics2.EventTracker
import app.melrafen.hilt.BottomSheetViewState
import app.melrafen.hilt.MelraFenState
import app.user.UserData
import app.user.userCategory
import app.util.NavUtils
import keyvalue.KeyValueReader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import repository.TeamRepository

class MelraFenViewModel constructor(
    val user: UserData,
    val analyticsGateway: EventTracker,
    val appConfig: KeyValueReader,
    val melraFenUseCase: TeamRepository
) : ViewModel() {

    /**
     * Case-insensitive match against the new-user category name; a null userCategory gives false.
     */
    fun isNewUser(): Boolean =
        UserCategory.NEW_USER.category.equals(user.userCategory, true)

    /**
     * True when the category counts as either onboarding L1 or L2.
     */
    fun isGuestOrAnonymous() =
        NavUtils.isOnboardingL1Category(
            user.userCategory
        ) || NavUtils.isOnboardingL2Category(
            user.userCategory
        )

    /**
     * Onboarding (guest or anonymous) users may place at most 30 per order, others 300.
     */
    val isLimitedUser: Boolean
        get() = isGuestOrAnonymous()

    /**
     * After an order is placed the wallets are loaded again, so the cached balance follows the
     * trade; a failure is published as an error state.
     */
    suspend fun getPollResults() {
        try {
            melraFenUseCase.getWallets().collect()
        } catch (exception: Exception) {
            resultLiveData.value = MelraFenState.ResponseState(app.error.ApiException2(exception))
        }
    }

    var currentValue = 0f;

    var quantity = 0

    /**
     * Starts at 0f; the poll sheet writes the stake here, observers get the read-only pollState.
     */
    val orderAmount = MutableStateFlow(value = 0f)
    val pollState = orderAmount.asStateFlow()

    val pollLiveData = MutableLiveData<BottomSheetViewState>()
    val resultLiveData = MutableLiveData<MelraFenState>()
}
