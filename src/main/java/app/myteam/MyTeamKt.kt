/*
 * Shows a tab with the user's teams: a paged list with a pinned create-team button, or an
 * empty-state card when there are none. MyTeamTab logs a screen event and asks the view model for
 * teams, then waits for myTeamsState to become Content, whose payload is used as a paging flow.
 * MyTeamComposeModel picks what to draw from the refresh load state and the item count. It owns
 * one activity-result launcher that every create, preview and edit intent goes through, and an OK
 * result clears and refetches the teams. TeamPagingList lays out the rows and the button.
 */
package app.myteam

import app.chip.TimerCard
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import compat.paging.items
import com.google.accompanist.pager.PagerState
import com.drabetia.common.model.LeagueResponseModel
import com.drabetia.prod.R
import com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel
import app.analytics2.EventTrackerDefaults
import app.daltetia.MyTeamModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import result.UiState
import app.theme.ColorTokens.buttonBackground as ButtonBackground
import app.error.ApiException2
import app.ui.widgets.InfoDialog
import app.dialog.LoaderView

@Composable
fun MyTeamTab(
    viewModel: DalteTiaViewModel,
    fullScreenLoader: LoaderView,
    mutableState: MutableState<String>,
    pagerState: PagerState
) {
    // The hosting context must itself be an Activity; any other context makes this cast throw
    // ClassCastException.
    val context = LocalContext.current as Activity
    // Keyed on the view model, so the event and fetch run on first composition and again only when
    // a different view model is passed, not on every recomposition.
    LaunchedEffect(viewModel) {
        EventTrackerDefaults.trackScreenDefaults(
            viewModel.analyticsGateway, "MyTeamsClicked"
        )
        viewModel.fetchMyTeams()
    }
    val state = viewModel.myTeamsState.asStateFlow().collectAsStateWithLifecycle()
    val myTeamState = state.value
    // Every state other than Content draws nothing, so the tab stays blank until content arrives.
    if (myTeamState is UiState.Content<*>) {
        // Only the Flow type is checked at runtime; the PagingData element type is taken on trust.
        val pagingList = myTeamState.data as Flow<PagingData<MyTeamModel>>
        val items = pagingList.collectAsLazyPagingItems()
        MyTeamComposeModel(
            viewModel.myTeamsCount.value, items,
            viewModel, context, mutableState
        )
    }
}

@Composable
private fun MyTeamComposeModel(
    count: Int,
    items: LazyPagingItems<MyTeamModel>,
    viewModel: DalteTiaViewModel,
    activity: Activity,
    cloneTeamId: MutableState<String>
) {
    // Whenever the count changes, the caller's state gets it as text, e.g. a count of 3 stores
    // "3".
    LaunchedEffect(count) {
        cloneTeamId.value = count.toString()
    }
    // One launcher serves every intent below, so create, preview and edit all refresh the list the
    // same way. Results other than RESULT_OK, such as a cancel, leave the list as it is.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.resetMyTeams()
            viewModel.fetchMyTeams()
        }
    }
    // Only the refresh state is checked, so a failed page append does not show the error dialog
    // and the loaded rows stay.
    val loadState = items.loadState.refresh
    // Order matters: loading draws nothing, an error draws a dialog, and rows draw the list. Only
    // when loading is done with no error and zero rows does the empty-state card with its create
    // button appear.
    if (loadState is LoadState.Loading) {
        // no content while the list is loading
    } else if (loadState is LoadState.Error) {
        // The dismiss callback is empty, so dismissing changes no state here.
        ApiException2(loadState.error).run {
            InfoDialog(
                this.title,
                this.userMessage
            ) {}
        }
    } else if (items.itemCount > 0) {
        // Create logs "TeamCreationTriggered" before launching the plain intent, as the empty card
        // does. Preview and edit reuse the same intent, adding a start destination and the team
        // id; preview also adds the edit-icon flag and league data.
        TeamPagingList(items, viewModel, activity, onClick = {
            EventTrackerDefaults.trackScreenDefaults(
                viewModel.analyticsGateway,
                "TeamCreationTriggered"
            )
            launcher.launch(viewModel.createTeamIntent(activity))
        }, onPreview = { teamId ->
            val previewIntent = viewModel.createTeamIntent(activity)
            previewIntent.putExtra(
                "TEAM_CREATION_START_DESTINATION", "PreviewTeamWithEditIcon"
            )
            previewIntent.putExtra("TEAM_ID", teamId)
            previewIntent.putExtra("SHOW_EDIT_ICON", true)
            val leagueResponseModel = viewModel.leagueState.value
            previewIntent.putExtra(
                "LEAGUE_META_DATA_FOR_A_TEAM",
                if (leagueResponseModel is UiState.Success<*>) {
                    // League data goes with the preview only when the league state holds it.
                    // Otherwise the extra is null.
                    leagueResponseModel.data as LeagueResponseModel?
                } else {
                    null
                }
            )
            launcher.launch(previewIntent)
        }, onEdit = {
            val editIntent = viewModel.createTeamIntent(activity)
            editIntent.putExtra(
                "TEAM_CREATION_START_DESTINATION",
                "EditTeam"
            )
            editIntent.putExtra("TEAM_ID", it)
            launcher.launch(editIntent)
        }
        )
    } else
        TimerCard(
            modifier = Modifier.fillMaxWidth(),
            text = R.string._no_team_created,
            buttonText = R.string._create_team_plus,
            onClick = {
                EventTrackerDefaults.trackScreenDefaults(
                    viewModel.analyticsGateway,
                    "TeamCreationTriggered"
                )
                launcher.launch(viewModel.createTeamIntent(activity))
            }
        )
}

/**
 * Each row gets preview and edit callbacks bound to its team's id, and the create button sits
 * below the list.
 */
@Composable
private fun TeamPagingList(
    tabItems: LazyPagingItems<MyTeamModel>,
    viewModel: DalteTiaViewModel,
    activity: Activity,
    onClick: () -> Unit,
    onPreview: (String) -> Unit,
    onEdit: (String) -> Unit
) {
    val modifier = Modifier
        .fillMaxWidth()
    ConstraintLayout(modifier = modifier) {
        val (teamList, createButton) = createRefs()
        // The list fills the space above the create-team button.
        LazyColumn(
            modifier = Modifier.constrainAs(teamList) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(createButton.top)
                // The list takes exactly the height between the top and the button, so a long list
                // scrolls above the button instead of pushing it off screen. The 16 dp bottom
                // padding keeps the last row clear of it.
                height = Dimension.fillToConstraints
            },
            contentPadding = PaddingValues(bottom = 16.dp)
        ) {
            // Null rows are skipped.
            items(tabItems) { team ->
                team?.let {
                    TeamListItem(
                        team = it,
                        onPreview = SelectTeamAction(onPreview, it),
                        onEdit = SelectTeamCopyAction(onEdit, it)
                    )
                }
            }
        }
        // Elevation is zero in every state, and only the top corners are rounded, so the button
        // lies flat against the bottom edge.
        Button(
            onClick = { onClick() },
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .constrainAs(createButton) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Only the bottom is anchored; the list's bottom link fixes the space between
                    // them.
                    bottom.linkTo(parent.bottom)
                },
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
            shape = RoundedCornerShape(4.dp, 4.dp, 0.dp, 0.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = ButtonBackground)
        ) {
            Text(text = stringResource(R.string._create_team_plus))
        }
    }
}
