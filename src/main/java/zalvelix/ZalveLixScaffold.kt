/*
 * Hosts the star-team picking screen: a scaffold with an app bar and the team list, wrapped in a
 * modal bottom sheet that confirms a successful pick. On first composition it seeds the view model
 * with the league and starts loading star teams. Child composables report list state through
 * errorState and isLoaderVisible, which this function turns into an error dialog and a full-screen
 * loader. Pick results come from zalveLixResult, collected in a second effect that can open the
 * sheet. The sheet's button hides the sheet and finishes the activity.
 */
package zalvelix

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.drabetia.common.model.LeagueResponseModel
import com.drabetia.prod.R
import com.drabetia.template.BetterError
import result.UiState as ViewState
import com.drabetia.tube11.homescreen.pick_star_team.ZalveLixViewModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.ui.widgets.MessageDialog as ConfirmationSheet
import app.ui.widgets.MessageDialog
import app.ui.widgets.FullScreenLoader
import app.daltetia.MyTeamModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ZalveLixScaffold(
    leagueId: String,
    league: LeagueResponseModel?,
    viewModel: ZalveLixViewModel = viewModel()
) {
    val activity = LocalContext.current as Activity
    // The key is a constant, so this runs once when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect("GET STAR TEAMS") {
        viewModel.selectedTeamName = leagueId
        // Without a league, leagueDetails keeps its earlier value, and OpenCreateTeamAction sends
        // league metadata only if that value is Content.
        league?.let {
            viewModel.leagueDetails.value = ViewState.Content(it)
        }
        // Empty is set before the fetch starts so the list shows the loader at once; the fetch
        // runs in viewModelScope and outlives this composition.
        viewModel.starTeams.value = ViewState.Empty()
        viewModel.viewModelScope.launch { viewModel.fetchStarTeams() }
    }

    val errorState = remember {
        mutableStateOf<ViewState<BetterError>>(
            ViewState.Loading()
        )
    }
    val isLoaderVisible = remember { mutableStateOf(false) }
    // Loading here means no error; only an Error value brings up the dialog.
    if (errorState.value is ViewState.Error) {
        MessageDialog(
            title = (errorState.value as ViewState.Error).error.errorTitle,
            message = (errorState.value as ViewState.Error).error.message,
            onClick = NoOpAction,
        )
    }

    // skipHalfExpanded makes the sheet move straight between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()
    // show and hide are suspend animations, so both helpers launch them on this composition-bound
    // scope.
    val closeSheet: () -> Unit = { coroutineScope.launch { HideSheetCoroutine(sheetState)() } }
    val openSheet: () -> Unit = { coroutineScope.launch { ShowSheetCoroutine(sheetState)() } }

    // Opens the success sheet once a star team has been picked
    LaunchedEffect("PICK STAR TEAM") {
        viewModel.zalveLixResult.asStateFlow()
            .collect(StarTeamsPickCollector(openSheet, errorState, isLoaderVisible))
    }

    ModalBottomSheetLayout(
        sheetContent = {
            val title = stringResource(R.string._congratulations)
            val subtitle = stringResource(R.string._star_team_picked_join_contest_now)
            val buttonText = stringResource(R.string._tube_11_continue_to_contest)
            ConfirmationSheet(title, subtitle, DismissSheetAndFinish(closeSheet, activity), buttonText)
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        scrimColor = Color.Black.copy(alpha = 0.5f),
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { StarTeamsAppBarContent(activity) }
        ) {
            StarTeamsSheetContent(viewModel, errorState, isLoaderVisible, activity, it)
        }
    }

    // Drawn after the sheet layout, and only while StarTeamsSheetContent reports an Empty list.
    if (isLoaderVisible.value) {
        FullScreenLoader()
    }
}

/**
 * Fills the available space and passes the teams to ZalveLixContent.
 */
@Composable
fun ZalveLixSheet(
    teams: List<*>,
    onClick: () -> Unit,
    onTeamSelected: (String) -> Unit,
    viewModel: ZalveLixViewModel,
    modifier: Modifier
) {
    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        // The cast is unchecked because of type erasure: list elements are not verified here, so a
        // wrong element type fails only when ZalveLixContent uses one.
        @Suppress("UNCHECKED_CAST")
        ZalveLixContent(viewModel, teams as List<MyTeamModel>, onTeamSelected, onClick)
    }
}
