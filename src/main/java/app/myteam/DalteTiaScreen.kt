/*
 * Renders a league's contests list: a sticky star-teams header, followed by one ContestCard per
 * paged contest. A single activity-result launcher is created here and shared by every card. Its
 * callback routes returned results back into the pager and view model. ShowDalteTiaWithLoader is
 * the entry point: it publishes the item count and delegates to DalteTiaContent once paging items
 * exist.
 */
package app.myteam

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import compat.paging.itemsIndexed
import com.drabetia.common.model.LeagueResponseModel
import result.UiState as ViewState
import com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.launch
import app.dialog.LoaderView
import app.daltetia.ContestModel
import app.theme.ColorTokens.primary as GradientEdgeColor
import app.theme.ColorTokens.PrimaryLight as GradientMiddleColor

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun DalteTiaContent(
    contests: LazyPagingItems<ContestModel>,
    viewModel: DalteTiaViewModel,
    activity: Activity,
    pagerState: PagerState,
) {
    // This scope is tied to the composition. The result callback is not a coroutine, so the
    // suspending pager scroll has to be launched from here.
    val scope = rememberCoroutineScope()
    // The launcher is created once and passed down to every card. Any result code other than 900
    // or RESULT_OK, such as RESULT_CANCELED, leaves the pager and lists untouched.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 900 comes back after joining a contest, RESULT_OK after creating a team.
            if (result.resultCode == 900) {
                scope.launch {
                    clearMyContestShowJoinedContest(
                        pagerState,
                        viewModel,
                    )
                }
            } else if (result.resultCode == Activity.RESULT_OK) {
                scope.launch {
                    clearTeamShowCreatedTeam(
                        pagerState,
                        viewModel,
                    )
                }
            }
        }
    // Reads the league id from the loaded league response and recomposes when that state changes.
    // The id goes to each card's click handler.
    val id = (viewModel.contestState.collectAsState().value as ViewState.Success<LeagueResponseModel>).data.id
    // The five stops sit evenly at 0, 0.25, 0.5, 0.75 and 1, so the light tone is solid from a
    // quarter to three quarters of the height. An infinite end y makes the gradient span the full
    // drawn height.
    val brush =
        Brush.linearGradient(
            listOf(
                GradientEdgeColor,
                GradientMiddleColor,
                GradientMiddleColor,
                GradientMiddleColor,
                GradientEdgeColor,
            ),
            start = Offset(0f, 0f),
            end = Offset(0f, Float.POSITIVE_INFINITY),
        )
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 16.dp),
    ) {
        // The header stays pinned while the cards scroll beneath it. stickyHeader is why the
        // ExperimentalFoundationApi opt-in is needed.
        stickyHeader(content = starTeamsHeaderContent(brush, activity, viewModel))
        // The same paging items serve as the list source and go into the renderer, where the click
        // handlers peek them by index.
        itemsIndexed(
            contests,
            itemContent =
                dalteTiaItemContent(
                    viewModel,
                    contests,
                    activity,
                    launcher,
                    id,
                ),
        )
    }
}

@Composable
fun ShowDalteTiaWithLoader(
    fullScreenLoader: LoaderView,
    state: MutableState<String>,
    viewModel: DalteTiaViewModel,
    contests: LazyPagingItems<ContestModel>?,
    pagerState: PagerState,
) {
    // The cast requires this composition to be hosted with an Activity as its context.
    val activity = LocalContext.current as Activity

    // With null paging items, nothing is drawn and state keeps its previous value.
    if (contests != null) {
        // Rewritten on every recomposition; for example, 12 items give "12". itemCount also counts
        // placeholders that have not loaded yet.
        state.value = contests.itemCount.toString()
        DalteTiaContent(
            contests,
            viewModel,
            activity,
            pagerState,
        )
    }
}
