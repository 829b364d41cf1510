package com.drabetia.home.poll.viewmodel

import app.analytics2.EventTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drabetia.common.model.PollingDetailModel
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

internal class PollingViewModel(
    private val pollingUseCase: PollingUseCase,
    private val user: UserData,
    val analyticsGateway: EventTracker,
    private val appConfig: KeyValueReader,
    private val deeplinkEngine : ExternalLauncher
) : ViewModel() {

    val selectedOption = MutableStateFlow<OptionTypeEntity?>(null)

    var pollEvents = MutableLiveData<PollingDetailsViewState>()

    val spinWheelResult = MutableLiveData<ViewState<SpinWheelResponseModel>>(ViewState.Loading())
    /**
     * Same LiveData object as spinWheelResult under a second name. It holds Loading until a result
     * is posted.
     */
    val spinWheelStatus = spinWheelResult


    private val pollDetailState = TextAndFlowUtil.newFlow<ViewState<PollingDetailModel>>()

    val pollDetail = pollDetailState.asStateFlow()

    val visibleOptions = MutableStateFlow<List<String>>(ArrayList())
    val sliderValue = MutableStateFlow(0f)
    val sliderValueState: StateFlow<Float> = sliderValue.asStateFlow()

    /**
     * Toggles between all options and the first two. From the initial empty list, the first call
     * shows all five of five options, the next shows two, then all again. Two or fewer are always
     * shown whole.
     */
    fun updateVisibleOptions() {
        val currentOptions =
            if (pollDetail.value is ViewState.Success) (pollDetail.value as ViewState.Success<PollingDetailModel>).data.eventInfo
            else null
        // Nothing changes until the poll detail is Success.
        currentOptions?.let { options ->
            visibleOptions.value = if (options.size > 2 && visibleOptions.value.size == options.size) {
                options.subList(0, 2)
            } else options
        }
    }
}
