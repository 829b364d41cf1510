/*
 * Backs a contest team-selection screen: fetchTeams loads paged teams and star teams through
 * ElmeRoUsecase, waits for payment status, and publishes each result as a UiState flow for the UI.
 * Callers set league, contestId and the amount fields first; fetchTeams needs league, and the
 * amount methods read zalroNex, which only fetchTeams fills. Picking a team through selectedTeamId
 * drives canJoinFlow, and getFinalAmount turns the amount, bonusPercentage and promotional balance
 * into the payable figure.
 */
package com.drabetia.tube11.elmero

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.account.DateFormatter
import app.account.WalletsResponse
import app.analytics2.EventTracker
import app.categories.DateUtils
import app.categories.getBalance
import app.error.ApiException2
import app.home.ErrorLiveDataUtil
import app.home.TextAndFlowUtil
import app.intent5.ExternalLauncher
import app.elmero.MyTeamSectionOpenedEvent
import app.payments3.WalletTransactionType
import app.daltetia.MyTeamModel as TeamAnalysisListItem
import app.daltetia.MyTeamModel as StarTeamAnalysisListItem
import app.contest.ElmeRoResponse
import app.tube11.elmero.ElmeRoUsecase
import app.user.UserData
import com.drabetia.common.model.LeagueResponseModel
import com.drabetia.template.BetterError
import com.drabetia.tube11.create_team.CreateTeamActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import paymentdetails.PaymentDetailsUsecase
import result.UiState

class ElmeRoViewModel(
    val elmeRoUsecase: ElmeRoUsecase,
    val deeplinkEngine: ExternalLauncher,
    private val paymentDetailsUsecase: PaymentDetailsUsecase,
    val analyticsGateway: EventTracker,
    val user: UserData
) : ViewModel() {

    /**
     * Private source for canJoinFlow; in this class only the selectedTeamId setter writes it.
     */
    private val canJoinState = MutableStateFlow(false)
    val canJoinFlow = canJoinState.asStateFlow()
    /**
     * Holds the paged flow itself inside UiState, so the UI collects the inner flow once Content
     * arrives.
     */
    val teamsState = TextAndFlowUtil.newFlow<UiState<Flow<PagingData<TeamAnalysisListItem>>>>()
    val teamsFlow = teamsState.asStateFlow()
    val starTeamsState = TextAndFlowUtil.newFlow<UiState<List<StarTeamAnalysisListItem>>>()
    val starTeamsFlow = starTeamsState.asStateFlow()
    val paymentDetailsState = TextAndFlowUtil.newFlow<UiState<ElmeRoResponse>>()
    val paymentDetailsFlow = paymentDetailsState.asStateFlow()

    var league: LeagueResponseModel? = null
    /**
     * Set on each payment-status emission inside fetchTeams and stays null until the first one.
     */
    var zalroNex: WalletsResponse? = null
    var bonusPercentage: String? = null
    var hasPromoApplied = false

    var contestId = ""
    /**
     * Any non-empty id enables joining; setting "" disables it again.
     */
    var selectedTeamId = ""
        set(teamId) {
            field = teamId
            canJoinState.value = teamId.isNotEmpty()
        }
    var defaultAmount = ""
    var enteredAmount = ""

    fun fetchTeams() {
        // Runs only from a state other than Empty or Content, so a repeat call while loading or
        // after success does nothing; Empty is set first to mark loading before the coroutine
        // starts.
        if (teamsState.value !is UiState.Empty<*> && teamsState.value !is UiState.Content<*>) {
            teamsState.value = UiState.Empty()
            viewModelScope.launch {
                try {
                    // A null league throws inside the try and is posted as an error instead of
                    // crashing; the two method references are callbacks the use case invokes, and
                    // cachedIn keeps loaded pages in viewModelScope for later collectors.
                    val teams = elmeRoUsecase.elmeRoWithTeams(
                        contestId = contestId,
                        leagueId = league?.id ?: throw IllegalStateException("LEAGUE CANNOT BE NULL."),
                        analyticsHandler = ::sendTeamsCountAnalytics,
                        starTeamsResponseHandler = ::setStarTeamsResponse
                    ).cachedIn(viewModelScope)
                    // Teams are published only after payment details arrive. Each later emission
                    // replaces zalroNex and posts the same teams flow again.
                    paymentDetailsUsecase.getPaymentStatus().collect {
                        zalroNex = it
                        teamsState.value = UiState.Content(teams)
                    }
                } catch (error: Exception) {
                    // Wraps any exception to get the user message, code and title for the error
                    // state.
                    val apiError = ApiException2(error)
                    ErrorLiveDataUtil.postError(
                        BetterError(apiError.userMessage, apiError.errorCode, apiError.title),
                        teamsState
                    )
                }
            }
        }
    }

    /**
     * Sends both counts with the league start time, end time and start date reformatted; a missing
     * league or time is passed on as an empty string.
     */
    private fun sendTeamsCountAnalytics(count: Int, eligibleTeams: Int) {
        analyticsGateway.trackEvent(
            MyTeamSectionOpenedEvent(
                count,
                eligibleTeams,
                DateUtils.convertDateFormat(DateFormatter.dateTimeFormat, DateFormatter.timeFormat, league?.startTime ?: ""),
                DateUtils.convertDateFormat(
                    DateFormatter.dateTimeFormat,
                    DateFormatter.timeFormat,
                    league?.endTime ?: ""
                ),
                DateUtils.convertDateFormat(
                    DateFormatter.dateTimeFormat,
                    DateFormatter.dateFormat,
                    league?.startTime ?: ""
                ),
            )
        )
    }

    private fun setStarTeamsResponse(starTeams: List<StarTeamAnalysisListItem>) {
        starTeamsState.value = UiState.Content(starTeams)
    }

    fun buildCreateTeamIntent(context: Context): Intent {
        return Intent(context, CreateTeamActivity::class.java).apply {
            putExtra("League_id", league?.id)
        }
    }

    fun getFinalAmount(): String {
        // Example: defaultAmount "50", enteredAmount "", bonusPercentage "10" and promotional
        // balance 3 give discount min(5, 3) = 3 and "47.00"; with bonusPercentage null or amount
        // "0" the string comes back unformatted.
        var amount = if (enteredAmount.isEmpty()) defaultAmount else enteredAmount
        bonusPercentage?.let {
            if (amount != "0") {
                val promotionalDiscount = getPromotionalDiscount()
                amount = formatAmount(amount.toFloat() - promotionalDiscount)
            }
        }
        return amount
    }

    fun getPromotionalDiscount(): Float {
        val promotionalAmount = zalroNex?.getBalance(
            WalletTransactionType.PROMOTIONAL.type
        ) ?: "0.0"
        // Both amount strings must parse as floats; an empty defaultAmount with no entered amount
        // throws NumberFormatException.
        val amount = if (enteredAmount.isEmpty()) defaultAmount.toFloat() else enteredAmount.toFloat()
        // Needs bonusPercentage non-null; getFinalAmount only calls this inside
        // bonusPercentage?.let.
        val promotionalDiscount = amount * bonusPercentage!!.toFloat() / 100
        // The discount is capped at the promotional balance. If zalroNex is null, the
        // balance counts as 0.0, so the discount is 0.
        return if (promotionalAmount.toFloat() >= promotionalDiscount) promotionalDiscount else promotionalAmount.toFloat()
    }

    fun trackSuggestedTeamSelected(position: Int) {
        analyticsGateway.trackEvent(
            SuggestedTeamSelectedEvent(position)
        )
    }

    /**
     * Two decimals in the default locale, e.g. 47f gives "47.00".
     */
    fun formatAmount(amount: Float) = "%.2f".format(amount)
}
