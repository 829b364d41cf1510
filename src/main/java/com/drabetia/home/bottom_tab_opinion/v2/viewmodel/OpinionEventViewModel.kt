/*
 * Supplies paged opinion lists for two tabs, keyed by an integer type, and keeps list positions
 * for restoring them. Each request wraps the service's paging flow with cachedIn on
 * viewModelScope, so collectors share loaded pages for as long as the view model lives. The
 * wrapped flow is published as UiState.Content into primaryEvents for type 1 or secondaryEvents
 * for any other type. Failures become ApiException2 and are posted as a BetterError on that same
 * flow.
 */
package com.drabetia.home.bottom_tab_opinion.v2.viewmodel

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.error.ApiException2
import app.home.ErrorLiveDataUtil
import app.home.TextAndFlowUtil
import app.home2.HomeDataService
import result.UiState
import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionModel
import com.drabetia.template.BetterError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class OpinionEventViewModel(
    private val homeUseCase: HomeDataService,
) : ViewModel() {
    /**
     * Parcelable list states are stored here so they outlive view recreation while this view model
     * lives.
     */
    var savedEventState: Parcelable? = null
    var savedPollState: Parcelable? = null
    var savedPosition: Int = 0
    var primaryEvents: MutableStateFlow<UiState<Flow<PagingData<OpinionModel>>>> = TextAndFlowUtil.newFlow()
    /**
     * Returns the cached flow directly and updates neither state flow; each call builds a new
     * cached flow.
     */
    suspend fun getOpinionEvents(type: Int): Flow<PagingData<OpinionModel>> {
        return homeUseCase.getOpinionDetail(type).cachedIn(viewModelScope)
    }

    var secondaryEvents: MutableStateFlow<UiState<Flow<PagingData<OpinionModel>>>> = TextAndFlowUtil.newFlow()

    fun getOpinionEventsForCompose(type: Int) {
        viewModelScope.launch {
            // type 1 feeds primaryEvents, every other type feeds secondaryEvents
            val resultState = if (type == 1) primaryEvents else secondaryEvents
            // Only exceptions thrown while building the flow are caught here; errors raised later
            // while pages load do not reach this block.
            try {
                val pagingFlow = homeUseCase.getOpinionDetail(type)
                    .cachedIn(viewModelScope)
                resultState.value = UiState.Content(pagingFlow)
            } catch (e: Exception) {
                val exception = ApiException2(e)
                // The error goes to the same flow that resultState picked, by the same type rule.
                ErrorLiveDataUtil.postError(
                    BetterError(
                        exception.userMessage, exception.errorCode, exception.title
                    ),
                    if (type == 1) primaryEvents else secondaryEvents
                )
            }
        }
    }
}
