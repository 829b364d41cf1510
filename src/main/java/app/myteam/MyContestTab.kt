/*
 * Loads the joined contests when the tab first composes with a view model and mirrors the view
 * model's count into the shared title state. It draws the paged list once the state is Content.
 * One activity-result launcher is shared by every row, so a 900 or OK result from any row's screen
 * clears the state and fetches again. While the first page loads nothing is drawn. A failed first
 * load shows a dialog built from the error, and an empty result shows the empty-contest card.
 */
package app.myteam

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.chip.TimerCard
import app.error.ApiException2
import app.home.setEmptyState
import app.ui.widgets.InfoDialog
import com.drabetia.prod.R
import com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel
import com.google.accompanist.pager.PagerState
import compat.paging.itemsIndexed
import contest.content.MyContest
import kotlinx.coroutines.flow.Flow
import result.UiState

/**
 * Tab listing the contests the user joined in this league. A join (900) or a new team (OK)
 * coming back reloads it; the tab title carries the count.
 */
@Composable
fun MyContestTab(viewModel: DalteTiaViewModel, mutableState: MutableState<String>, pagerState: PagerState) {
    val activity = LocalContext.current as Activity
    // Keyed on the view model, so the fetch repeats only when a different view model is passed,
    // not on each recomposition.
    LaunchedEffect(viewModel) {
        viewModel.fetchMyContests()
    }
    val count = viewModel.myContestCount.value
    // Runs whenever the count changes; for example, a count of 3 writes "3" to the title state.
    LaunchedEffect(count) {
        mutableState.value = count.toString()
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 900 || result.resultCode == Activity.RESULT_OK) {
            viewModel.myContestsState.setEmptyState()
            viewModel.fetchMyContests()
        }
    }
    val state = viewModel.myContestsState.collectAsStateWithLifecycle().value
    if (state is UiState.Content<*>) {
        @Suppress("UNCHECKED_CAST")
        val items = (state.data as Flow<PagingData<MyContest>>).collectAsLazyPagingItems()
        val refresh = items.loadState.refresh
        // Only the refresh state decides what is shown. An error on the first load replaces the
        // whole tab with a dialog whose dismiss handler does nothing.
        if (refresh is LoadState.Error) {
            ApiException2(refresh.error).run {
                InfoDialog(title, userMessage) {}
            }
        } else if (refresh !is LoadState.Loading) {
            // Loaded with zero items falls through to the empty-contest card with its button
            // hidden.
            if (items.itemCount > 0) {
                LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 16.dp)) {
                    itemsIndexed(items, itemContent = { index, contest -> MyTeamItem(launcher, activity, viewModel.leagueId, items, viewModel).invoke(this, index, contest) })
                }
            } else {
                TimerCard(
                    modifier = Modifier.fillMaxSize(),
                    iconId = R.drawable.empty_contest,
                    text = R.string._no_contest_added,
                    buttonText = R.string._no_contest_added,
                    showButton = false,
                )
            }
        }
    }
}
