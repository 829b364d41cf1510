/*
 * Draws the team-selection screen for a league contest and the outcome of a join attempt. Once the
 * view model's teams flow reaches Content, the refresh state of the paged teams chooses between a
 * full-screen loader, an error dialog that closes the activity, and the full screen. The full
 * screen shows a league header, then starred teams from starTeamsFlow ahead of the paged teams,
 * then buttons to create a team or open the join fragment. A selected team id is kept both in
 * local state and in model.selectedTeamId. Separately, paymentDetailsFlow drives a loader, top-up
 * navigation or dialogs for the join result.
 */
package app.elmero

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.account.DateFormatter
import app.analytics2.EventTracker
import app.error.UiError as ErrorInfo
import app.theme.ColorTokens.disabledButton as DisabledButton
import app.theme.ColorTokens.accent as HeaderAccent
import app.theme.ColorTokens.surfaceVariant as InfoBackground
import app.theme.ColorTokens.Primary as Primary
import app.theme.ColorTokens.textSecondary as SecondaryText
import app.chip.TopAppBar as AppTopBar
import app.chip.TimeCard as LeagueHeader
import app.ui.widgets.AppText
import app.ui.widgets.FullScreenLoader
import app.ui.widgets.InfoDialog
import com.drabetia.prod.R
import result.UiState as ViewState
import app.daltetia.MyTeamModel
import com.drabetia.tube11.elmero.ElmeRoViewModel
import app.contest.ElmeRoResponse
import kotlinx.coroutines.flow.Flow

/**
 * The activity is used to finish the screen, show fragments and start activities. activityLauncher
 * is used only for team creation, so that a RESULT_OK return reaches the reload handler in
 * ElmeRoScene.
 */
@Composable
internal fun ElmeRoContent(
    model: ElmeRoViewModel,
    activity: AppCompatActivity,
    activityLauncher: ActivityResultLauncher<Intent>,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        AppTopBar(
            title = stringResource(R.string._tube_select_team),
            modifier = Modifier,
            onBackPressed = { activity.finish() },
            onHelp = OpenHelpAction(activity)
        )
        // Collection pauses while the lifecycle is below STARTED and resumes after, so values
        // emitted in the background are seen on return.
        val teams = model.teamsFlow.collectAsStateWithLifecycle()
        // Until the teams are loaded, only the top bar is shown.
        if (teams.value is ViewState.Content) {
            // The generic type is erased at runtime, so this cast checks only for Content; the
            // data must really be a Flow of PagingData of MyTeamModel.
            val teamItems = (teams.value as ViewState.Content<Flow<PagingData<MyTeamModel>>>).data
                .collectAsLazyPagingItems()
            // Only the refresh (first page) state is checked; NotLoading falls to the else branch
            // even when later pages are still loading or failing.
            when (val refreshState = teamItems.loadState.refresh) {
                is LoadState.Loading -> FullScreenLoader()

                is LoadState.Error -> {
                    // Wraps the paging throwable so the dialog can take its title and message from
                    // it.
                    val errorInfo = ErrorInfo(refreshState.error)
                    // Dismissing finishes the activity, so a failed first load leaves the screen
                    // rather than offering a retry.
                    InfoDialog(
                        title = errorInfo.errorTitle,
                        description = errorInfo.errorMessage,
                        onButtonClick = { activity.finish() }
                    )
                }

                else -> {
                    // Starred teams are read only after the paged refresh succeeds; Loading, Error
                    // or Empty states all count as an empty list here.
                    val starTeams = model.starTeamsFlow.collectAsStateWithLifecycle()
                    val starTeamList = if (starTeams.value is ViewState.Content) {
                        (starTeams.value as ViewState.Content<List<MyTeamModel>>).data
                    } else {
                        emptyList()
                    }
                    // The content shows if either source has teams. For example, 0 paged items and
                    // 2 starred teams still shows the list, while both empty leaves only the top
                    // bar.
                    if (teamItems.itemCount > 0 || starTeamList.isNotEmpty()) {
                        // A null league here throws during composition and crashes the screen, so
                        // the league must be set before any team is delivered.
                        val league = model.league ?: throw IllegalStateException("League cannot be null")

                        // These four formatted strings go into the header positionally, together
                        // with the raw start and end times below.
                        val sdt = DateFormatter.formatStartDate(league)
                        val edt = DateFormatter.formatEndDate(league)
                        val stt = DateFormatter.formatStartTime(league)
                        val ett = DateFormatter.formatEndTime(league)

                        // All arguments but onClick are positional, so their order must match the
                        // header's parameter order. For the raw times, each "T" is replaced by a
                        // space; for example, 2024-01-05T10:00 becomes 2024-01-05 10:00. The click
                        // handler does nothing.
                        LeagueHeader(
                            true,
                            FontWeight.Normal,
                            FontWeight.Normal,
                            16.sp,
                            12.sp,
                            Modifier,
                            stt,
                            ett,
                            league.started,
                            sdt,
                            edt,
                            SecondaryText,
                            Color.White,
                            HeaderAccent,
                            HeaderAccent,
                            16.dp,
                            10.dp,
                            0.3f.dp,
                            false,
                            league.startTime.replace("T", " "),
                            league.endTime.replace("T", " "),
                            onClick = {}
                        )

                        Box(modifier = Modifier.fillMaxWidth().background(InfoBackground)) {
                            AppText(
                                text = stringResource(R.string._tube_11_select_team_info),
                                modifier = Modifier.padding(horizontal = 16.dp).padding(vertical = 8.dp),
                                color = SecondaryText,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }

                        // This is seeded from model.selectedTeamId only on first composition.
                        // Clicks update this local state and the model's selection.
                        var selectedTeamId by remember {
                            mutableStateOf(model.selectedTeamId)
                        }
                        var starTeamsExpanded by remember { mutableStateOf(false) }
                        var teamsExpanded by remember { mutableStateOf(false) }

                        // weight(1f) gives the list all height left in the Column, which keeps the
                        // button row pinned below it. Starred rows come first, then paged rows.
                        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                            // Selection is compared by id, so a team present in both lists is
                            // highlighted in both places at once.
                            items(starTeamList) { team ->
                                TeamItem(
                                    modifier = Modifier,
                                    team = team,
                                    teamName = team.name.orEmpty(),
                                    selected = selectedTeamId == team.id,
                                    onClick = { selectedTeamId = it; model.selectedTeamId = it },
                                    onTeamClick = { startTeamEdit(activity, model, team.id) }
                                )
                            }
                            // Reading teamItems[index] is what asks paging to load further pages
                            // near the end; a null placeholder draws nothing for that slot.
                            items(count = teamItems.itemCount) { index ->
                                teamItems[index]?.let { team ->
                                    TeamItem(
                                        modifier = Modifier,
                                        team = team,
                                        teamName = team.name.orEmpty(),
                                        selected = selectedTeamId == team.id,
                                        onClick = { selectedTeamId = it; model.selectedTeamId = it },
                                        onTeamClick = { startTeamEdit(activity, model, team.id) }
                                    )
                                }
                            }
                        }

                        // Drives only the join button's enabled state; the create button is always
                        // enabled.
                        val isJoinEnabled by model.canJoinFlow.collectAsStateWithLifecycle()
                        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                            // Uses the result launcher rather than startActivity, so returning
                            // with RESULT_OK after creating a team refetches both lists.
                            OutlinedButton(
                                colors = ButtonDefaults.outlinedButtonColors(contentColor = Primary),
                                border = BorderStroke(1.dp, Primary),
                                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(top = 12.dp, end = 8.dp)
                                    .height(40.dp),
                                contentPadding = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp),
                                onClick = { activityLauncher.launch(model.buildCreateTeamIntent(activity)) }
                            ) {
                                Text(text = stringResource(R.string._tube_create_team))
                            }
                            // Each click builds a new ElmeRoFragment and shows it under its class
                            // simple name as the fragment tag.
                            Button(
                                onClick = {
                                    ElmeRoFragment().show(
                                        activity.supportFragmentManager,
                                        ElmeRoFragment::class.java.simpleName
                                    )
                                },
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = 8.dp, top = 12.dp)
                                    .height(40.dp),
                                enabled = isJoinEnabled,
                                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = Primary,
                                    disabledBackgroundColor = DisabledButton
                                ),
                                contentPadding = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp)
                            ) {
                                Text(text = stringResource(R.string._tube_join_contest))
                            }
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                }
            }
        }
    }

    // The join result overlays the screen: Empty (a join in progress) shows a loader, Error shows
    // either the top-up route or a dialog, and Content shows the success dialog.
    val elmeRoState = model.paymentDetailsFlow.collectAsStateWithLifecycle()
    // Empty is read as a join in progress, so whatever state the flow starts in decides whether
    // the loader appears before any join.
    if (elmeRoState.value is ViewState.Empty) {
        FullScreenLoader()
    } else if (elmeRoState.value is ViewState.Error) {
        val error = (elmeRoState.value as ViewState.Error<ElmeRoResponse>).error
        // Not enough balance to join: track it and send the user to the top-up screen
        if (error.errorCode == "BetterApp-604") {
            // Keyed on the state value, so tracking and navigation run once per distinct error
            // value, not on every recomposition; a new equal value does not rerun it.
            LaunchedEffect(elmeRoState.value) {
                // Falls back to "0" when the balance holder is null or has no total.
                val totalBalance = model.zalroNex?.totalBalance ?: "0"
                // The amount still needed is reported together with the current balance in the
                // low-balance event.
                val remainingAmount = model.getFinalAmount()
                model.analyticsGateway.trackEvent(
                    LowBalanceAlertEvent(remainingAmount, totalBalance)
                )
                // The top-up screen is opened through the deeplink engine. This error state stays
                // set, so coming back does not repeat the effect unless the value changes.
                activity.startActivity(model.deeplinkEngine.buildIntent("exampleapp://topup"))
            }
        } else {
            // The button callback does nothing here, so this dialog stays composed for as long as
            // the state remains this Error.
            InfoDialog(
                title = error.errorTitle,
                description = error.message,
                onButtonClick = {}
            )
        }
    } else if (elmeRoState.value is ViewState.Content) {
        // Keyed on the value so the success fragment is shown once per Content value;
        // recompositions do not stack further copies.
        LaunchedEffect(elmeRoState.value) {
            ElmeRoSuccessDialog().show(
                activity.supportFragmentManager,
                ElmeRoSuccessDialog::class.java.simpleName
            )
        }
    }
}
