/*
 * Keeps the profile screen's state as StateFlows of UiState and loads the profile and the wallets
 * together. Each mutable flow from TextAndFlowUtil.newFlow is paired with a read-only StateFlow
 * for observers, and walletState and transactionHistory are aliases of two of these.
 * fetchUserProfile resets the profile flow and combines the profile and wallet flows, storing both
 * results. It creates the cached ledger pager only while the ledger flow is still Loading.
 * Failures from either stage are wrapped in ApiException and posted as a BetterError on
 * profileResponseFlow.
 */
package com.drabetia.profile.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.profile.ui.ProfileEventEffect
import app.profile.ui.ProfileRefreshAction
import app.analytics2.EventTracker
import app.account.UserProfileResponse
import app.account.WalletsResponse
import app.error.ApiException2 as ApiException
import app.home.ErrorLiveDataUtil
import app.home.TextAndFlowUtil
import app.user.SessionManager
import app.user.UserData
import com.drabetia.template.BetterError
import com.google.gson.Gson
import id.wallet.TransactionHistoryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import profile.ProfileUseCase
import result.UiState
import java.text.SimpleDateFormat
import java.util.Locale

class ProfileActivityViewModel(
    val profileUseCase: ProfileUseCase,
    val authHandler: SessionManager,
    val user: UserData,
    val analyticsGateway: EventTracker
) : ViewModel() {

    /**
     * Used to turn the user classifications into JSON text for UserData.
     */
    private val gson = Gson()

    private val dateFormat: SimpleDateFormat =
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())


   val profileFlow = TextAndFlowUtil.newFlow<UiState<Unit>>()
    val profileState = profileFlow.asStateFlow()

   val editingFlag = MutableStateFlow(false)

    /**
     * EditProfileSubmitListener sets dobFlow to Empty before each profile update.
     */
    val dobFlow = TextAndFlowUtil.newFlow<UiState<Any?>>(); val dobState = dobFlow.asStateFlow()
   val profileResponseFlow = TextAndFlowUtil.newFlow<UiState<UserProfileResponse>>()
    val profileResponseState = profileResponseFlow.asStateFlow()
    val classificationsFlow = TextAndFlowUtil.newFlow<UiState<WalletsResponse>>(); val classificationsState = classificationsFlow.asStateFlow()
     val categoriesFlow = TextAndFlowUtil.newFlow<UiState<Flow<PagingData<TransactionHistoryItem>>>>(); val categoriesState = categoriesFlow.asStateFlow()

    val walletState = classificationsState
    val transactionHistory = categoriesState

    /** Set from the UPDATE_PROFILE extra; a profile without a date of birth then opens the editor once. */
    val isTransactionInProgress = editingFlag

    /** Logs out: the result is posted on profileFlow. */
    fun refreshProfile() = ProfileRefreshAction(this).invoke()

    /** Reloads the profile each time an edit succeeds. */
    suspend fun observeProfileUpdate() = ProfileEventEffect(this)

    fun isLoggedIn(): Boolean = user.isNavToNewHome()
    fun fetchUserProfile() {
        // Set to Empty first, so observers drop any earlier success or error before the new load.
        profileResponseFlow.value = UiState.Empty()
        viewModelScope.launch {
            try {

                val x = profileUseCase.fetchUserProfile()
                val y = profileUseCase.getWallets()
                // combine emits once both flows have a value and again whenever either emits, so
                // each later emission rewrites both success states.
                combine(x, y) { resp1, wal ->
                    user.setUserClassification(
                        gson.toJson(resp1.userClassifications))
                    profileResponseFlow.value = UiState.Success(resp1)
                    classificationsFlow.value = UiState.Success(wal)
                    try {
                        // Only while still Loading: once Success is set, later emissions keep the
                        // same pager cached in viewModelScope.
                        if (categoriesFlow.value is UiState.Loading)
                            categoriesFlow.value = UiState.Success(
                                profileUseCase.getLedgerPager().cachedIn(viewModelScope)
                            )
                    } catch (e: Exception) {
                        // A pager failure is posted on profileResponseFlow, not on categoriesFlow.
                        ApiException(e).also {
                            ErrorLiveDataUtil.postError(
                                BetterError(
                                    it.userMessage,
                                    it.errorCode,
                                    it.title
                                ),
                                profileResponseFlow
                            )
                        }
                    }
                }.collect()


            } catch (e: Exception) {
                // Catches failures from starting either load or while collecting; collect suspends
                // until the combined flow completes.
                ApiException(e).also {
                    ErrorLiveDataUtil.postError(
                        BetterError(
                            it.userMessage,
                            it.errorCode,
                            it.title
                        ),
                        profileResponseFlow
                    )
                }
            }
        }

    }
}
