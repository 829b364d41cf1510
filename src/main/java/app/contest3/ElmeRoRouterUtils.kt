/*
 * Drives the join contest flow for ElmeRoRouterActivity. ElmeRoRouter fetches the user's teams
 * once and shows a loader or an error screen from the view model's state. On success it either
 * opens join contest directly or sends the user to team creation first. Two result launchers tie
 * the steps together: the team creation result reopens join contest through the join contest
 * launcher, and the join contest result decides which code the activity finishes with.
 * viewModel.requestCode is the state these handlers share.
 */
package app.contest3

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.error.UiError as ErrorDetails
import app.ui.widgets.ErrorScreen
import app.ui.widgets.FullScreenLoader as LoadingIndicator
import com.drabetia.common.model.LeagueResponseModel
import com.drabetia.template.BetterError
import result.UiState as ViewState
import com.drabetia.tube11.zalronex.ElmeRoRouterActivity
import com.drabetia.tube11.zalronex.ElmeRoRouterViewModel
import com.drabetia.tube11.create_team.CreateTeamActivity
import app.daltetia.MyTeamsResponseBody
import com.drabetia.tube11.elmero.ElmeRoActivity

/**
 * Handles launching join contest, team creation, and finishing the flow.
 */
object ElmeRoRouterUtils {

    /**
     * Composable that orchestrates the join contest flow:
     * - Shows a loader while the user's teams are loading
     * - Renders error content on error state
     * - Launches join contest or team creation based on eligibility
     */
    @Composable
    fun ElmeRoRouter(
        viewModel: ElmeRoRouterViewModel,
        contestId: String,
        leagueId: String,
        entryFee: String,
        league: LeagueResponseModel?,
        usablePromoValue: String,
        activity: ElmeRoRouterActivity,
        discountedEntryFee: String
    ) {
        // Results from join contest go to ElmeRoErrorHandler, and every branch of that handler
        // ends the activity.
        val teamLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ElmeRoErrorHandler(activity, viewModel)
        )
        // Declared after teamLauncher because its handler needs teamLauncher to relaunch join
        // contest once a team has been created.
        val createTeamLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ElmeRoResultHandler(
                viewModel,
                activity,
                league,
                contestId,
                entryFee,
                usablePromoValue,
                discountedEntryFee,
                teamLauncher
            )
        )
        // Keyed on Unit, so the fetch runs once when the router enters composition and not on
        // every recomposition.
        LaunchedEffect(Unit) {
            viewModel.fetchMyTeams(contestId, leagueId)
        }
        // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED.
        val myTeamsState = viewModel.zalroNexState.collectAsStateWithLifecycle()
        when (val state = myTeamsState.value) {
            is ViewState.Loading -> Box(modifier = Modifier.fillMaxSize()) {
                LoadingIndicator()
            }
            is ViewState.Error<*> -> {
                val error: BetterError = state.error
                val errorDetails = ErrorDetails(error)
                // The button closes the activity, so an error ends the flow.
                ErrorScreen(
                    errorDetails.errorTitle,
                    errorDetails.errorMessage,
                    onButtonClick = { activity.finish() }
                )
            }
            is ViewState.Success<*> -> {
                val myTeams = state.data as MyTeamsResponseBody
                // Keyed on the Success state, so the launch runs once per new state value.
                // Recompositions with the same state do not open the next screen again.
                LaunchedEffect(state) {
                    // With an eligible team, join contest opens with team selection kept.
                    // Otherwise the user goes to team creation, and ElmeRoResultHandler continues
                    // from its result.
                    if (myTeams.isAnyTeamEligible) {
                        launchElmeRo(
                            model = league,
                            viewModel = viewModel,
                            activity = activity,
                            contestId = contestId,
                            entryFee = entryFee,
                            usablePromoValue = usablePromoValue,
                            discountedEntryFee = discountedEntryFee,
                            launcher = teamLauncher,
                            removeTeamSelection = false
                        )
                    } else {
                        // Track team creation triggered event
                        viewModel.analyticsGateway.trackScreen("TeamCreationTriggered")
                        val intent = Intent(activity, CreateTeamActivity::class.java)
                        // Only the league id is passed, under the key League_id.
                        intent.putExtra("League_id", leagueId)
                        createTeamLauncher.launch(intent)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Opens join contest through the given launcher, so its result reaches that launcher's
     * handler. When model is null, nothing is launched and the activity stays open.
     */
    fun launchElmeRo(
        model: LeagueResponseModel?,
        viewModel: ElmeRoRouterViewModel,
        activity: ElmeRoRouterActivity,
        contestId: String,
        entryFee: String,
        usablePromoValue: String,
        discountedEntryFee: String,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        removeTeamSelection: Boolean
    ) {
        if (model != null) {
            activity?.let { ctx ->
                launcher.launch(
                    ElmeRoActivity.newIntent(
                        ctx,
                        model,
                        contestId,
                        entryFee,
                        usablePromoValue,
                        removeTeamSelection,
                        discountedEntryFee
                    )
                )
            }
        }
    }

    /**
     * setResult comes before finish so that the calling activity receives requestCode.
     */
    fun finishWithResult(requestCode: Int, activity: ElmeRoRouterActivity) {
        activity.setResult(requestCode)
        activity.finish()
    }
}
