/*
 * Loads the league's paged contest list for DalteTiaViewModel and records the league metadata.
 * getContestList passes setLeagueResponseMetaData to tube11HomeUseCase.fetchMetaData as the
 * metadata callback. It then sets contestListState to Success, or to an Error built from
 * ApiException2 on any exception.
 */
package app.daltetia

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.account.DateFormatter
import app.categories.DateUtils
import app.error.ApiException2
import com.drabetia.common.model.LeagueResponseModel
import com.drabetia.template.BetterError
import com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel
import kotlinx.coroutines.launch
import result.UiState

internal fun DalteTiaViewModel.getContestList() {
   viewModelScope.launch {
      try {
         val contests = tube11HomeUseCase.fetchMetaData(
            contestName,
            this@getContestList::setLeagueResponseMetaData
         )
         // cachedIn ties the paged data to viewModelScope, so collectors share the loaded pages
         // instead of restarting the load.
         contestListState.value = UiState.Success(contests.cachedIn(viewModelScope))
      } catch (e: Exception) {
         val apiError = ApiException2(e)
         contestListState.value = UiState.Error(
            BetterError(apiError.userMessage, apiError.errorCode, apiError.title)
         )
      }
   }
}

internal fun DalteTiaViewModel.setLeagueResponseMetaData(league: LeagueResponseModel) {
   // Start and end are reduced to times and the date comes only from startTime. The event is
   // tracked before the model and leagueState are set.
   val startTime = DateUtils.convertDateFormat(DateFormatter.dateTimeFormat, DateFormatter.timeFormat, league.startTime)
   val endTime = DateUtils.convertDateFormat(DateFormatter.dateTimeFormat, DateFormatter.timeFormat, league.endTime)
   val date = DateUtils.convertDateFormat(DateFormatter.dateTimeFormat, DateFormatter.dateFormat, league.startTime)
   analyticsGateway.trackEvent(LeagueDetailsOpenedEvent(league, startTime, endTime, date))
   this.leagueResponseModel = league
   leagueState.value = UiState.Success(league)
}
