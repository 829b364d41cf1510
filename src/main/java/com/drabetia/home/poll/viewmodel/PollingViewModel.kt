/*
 * Holds the poll screen's state in StateFlows and LiveData, filled by coroutines started in
 * viewModelScope. Poll details and the low-balance spin wheel are loaded through imported
 * extension functions, and sendWheelReward runs in the caller's coroutine. updateVisibleOptions
 * reads pollDetail, so it only changes anything once that state is Success.
 */
package com.drabetia.home.poll.viewmodel

import app.analytics2.EventTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drabetia.common.model.PollingDetailModel
import com.drabetia.common.model.PollItem
import androidx.lifecycle.viewModelScope
import app.account.ActivityType
import kotlinx.coroutines.launch
import sb.collectPollingDetails
import sb.collectSpinTheWheelOnLowBalance
import sb.collectSpinWheelReward
import winning.model.HomePollItemOffSet
import com.drabetia.common.model.SpinWheelResponseModel
import result.UiState as ViewState
import keyvalue.KeyValueReader
import app.intent5.ExternalLauncher
import app.home.TextAndFlowUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.poll.PollingUseCase
import poll.detail.PollingDetailsViewState
import app.user.UserData

class PollingViewModel(
    val pollingUseCase: PollingUseCase,
    val user: UserData,
    val analyticsGateway: EventTracker,
    private val appConfig: KeyValueReader,
    val deeplinkEngine : ExternalLauncher
) : ViewModel() {

    val selectedOption = MutableStateFlow<PollItem?>(null)

    var pollEvents = MutableLiveData<PollingDetailsViewState>()

    val spinWheelResult = MutableLiveData<ViewState<SpinWheelResponseModel>>(ViewState.Loading())
    /**
     * This is the same LiveData object as spinWheelResult under a second name, not a copy, so both
     * names see the same values.
     */
    val spinWheelStatus = spinWheelResult


    val pollDetailState = TextAndFlowUtil.newFlow<ViewState<PollingDetailModel>>()

    val pollDetail = pollDetailState.asStateFlow()

    val visibleOptions = MutableStateFlow<List<String>>(ArrayList())
    val sliderValue = MutableStateFlow(0f)
    val sliderValueState: StateFlow<Float> = sliderValue.asStateFlow()

    /**
     * Where the first poll option sits on screen, for the onboarding overlay; null until laid out.
     */
    val pollItemOffSet = MutableStateFlow<HomePollItemOffSet?>(null)

    fun fetchPollingDetails(pollId: Int) {
        // The collection is tied to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch { collectPollingDetails(pollId) }
    }

    fun getSpinWheelOnLowBalance(activityType: ActivityType) {
        viewModelScope.launch { collectSpinTheWheelOnLowBalance(activityType) }
    }

    /**
     * Suspends in the caller's coroutine instead of launching one, so the caller controls
     * cancellation and sees any failure.
     */
    suspend fun sendWheelReward(amount: Double) = collectSpinWheelReward(amount)

    /**
     * Toggles between collapsed and full option lists. With 5 options, if all 5 are visible it
     * shows the first 2, otherwise all 5. With 2 or fewer options it always shows the full list.
     */
    fun updateVisibleOptions() {
        val currentOptions =
            if (pollDetail.value is ViewState.Success) (pollDetail.value as ViewState.Success<PollingDetailModel>).data.eventInfo
            else null
        currentOptions?.let { options ->
            visibleOptions.value = if (options.size > 2 && visibleOptions.value.size == options.size) {
                options.subList(0, 2)
            } else options
        }
    }
}
