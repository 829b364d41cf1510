/*
 * Holds the state of an opinion details screen and hands each network action to a separate
 * coroutine object that receives this view model itself. uiState carries the screen state as
 * LiveData, while mutableUiState, isLoading and eventFlow are public flows on the same instance.
 * Errors reach the screen through emitError, which posts a Failed state wrapping the exception.
 */
package com.drabetia.home.bottom_tab_opinion.v2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics2.EventTracker
import app.error.ApiException2
import app.flow.asEventFlow
import app.home.TextAndFlowUtil
import app.network.SessionProvider
import app.home2.HomeDataService
import app.opinion4.OpinionDetailsViewState
import app.opinion.details.CancelOpinionCoroutine
import app.opinion.details.CancelOrderCoroutine
import app.opinion.details.OpinionDetailsCoroutine
import app.opinion.details.SellOrderMetaDataCoroutine
import app.opinion3.OpinionCancelRequestBody
import app.opinion3.OpinionCancelRequestBodyNew
import result.UiState
import app.user.UserData
import kotlinx.coroutines.flow.MutableStateFlow

class OpinionDetailsViewModel(
    val homeUseCase: HomeDataService,
    val user: UserData,
    val analyticsGateway: EventTracker,
    val authHandler: SessionProvider,
) : ViewModel() {
    var uiState = MutableLiveData<OpinionDetailsViewState>()
    val mutableUiState: MutableStateFlow<UiState<Any>> = TextAndFlowUtil.newFlow()
    val isLoading = MutableStateFlow(false)
    /**
     * Derived from mutableUiState, so it reflects whatever is written into that flow.
     */
    val eventFlow = mutableUiState.asEventFlow()

    fun resetState() {
        // Uses the value setter, so this must run on the main thread.
        uiState.value = OpinionDetailsViewState.Loading
    }

    /**
     * Each call builds a new coroutine object bound to this view model and returns whatever its
     * run() returns.
     */
    suspend fun fetchOpinionDetails(eventId: Int) = OpinionDetailsCoroutine(this, eventId).run()

    suspend fun cancelOpinion(request: OpinionCancelRequestBody) = CancelOpinionCoroutine(this, request).run()

    suspend fun cancelOrder(request: OpinionCancelRequestBodyNew) = CancelOrderCoroutine(this, request).run()

    suspend fun fetchSellOrderMetaData(eventId: String, choice: String) =
        SellOrderMetaDataCoroutine(this, eventId, choice).run()

    /**
     * Delegates to the static form so both paths report errors the same way.
     */
    fun emitError(e: Exception) = emitError(this, e)

    companion object {
        @JvmStatic
        fun emitError(opinionViewModel: OpinionDetailsViewModel, e: Exception) {
            // postValue works from any thread, but delivery happens later on the main thread, so
            // reading uiState.value right afterwards may still give the previous state.
            opinionViewModel.uiState.postValue(OpinionDetailsViewState.Failed(ApiException2(e)))
        }
    }
}
