package opinion.card

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.IconButton
import androidx.compose.material.TabRow
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.theme.ColorTokens
import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionModel
import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionEventViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import compat.paging.items
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import result.UiState

/**
 * The Compose home's "Your opinions": the title and refresh icon, the Open / Closed Events tabs
 * (TabsScreen, which keeps the tab in savedPosition) and a pager whose page runs its tab's
 * content. Refresh reloads the tab that shows.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun OpinionTabScreen(modifier: Modifier, viewModel: OpinionEventViewModel) {
    val tabs = listOf(EventTab.OpenEventsTab, EventTab.ClosedEventsTab)
    val pagerState = rememberPagerState(viewModel.savedPosition)
    val scope = rememberCoroutineScope()
    Column(modifier) {
        TopAppBar(
            title = EventTabComposables.titleTextContent,
            backgroundColor = ColorTokens.Primary,
            actions = {
                IconButton(
                    onClick = { viewModel.getOpinionEventsForCompose(if (pagerState.currentPage == 0) 1 else 0) },
                    content = EventTabComposables.refreshIconContent,
                )
            },
        )
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = Color.White,
            indicator = { TabRowContent(pagerState)(it) },
        ) {
            TabsScreen(tabs, pagerState, scope, viewModel)()
        }
        HorizontalPager(count = tabs.size, state = pagerState, modifier = Modifier.weight(1f)) { page ->
            tabs[page].content(viewModel)
        }
    }
}

/** The open events' opinions (type 1, GET opinion?is_expired=false), with their potential win. */
@Composable
fun PastEventsContent(viewModel: OpinionEventViewModel) = OpinionsContent(viewModel, 1, viewModel.primaryEvents)

/** The closed events' opinions (GET opinion?is_expired=true). */
@Composable
fun UpcomingEventsContent(viewModel: OpinionEventViewModel) = OpinionsContent(viewModel, 0, viewModel.secondaryEvents)

/**
 * Loads the tab's opinions as it opens and lists one card each; a card opens its event's or poll's
 * opinions, and an OK result from there reloads the list (as EventsFragment does).
 */
@Composable
private fun OpinionsContent(
    viewModel: OpinionEventViewModel,
    type: Int,
    state: MutableStateFlow<UiState<Flow<PagingData<OpinionModel>>>>,
) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) viewModel.getOpinionEventsForCompose(type)
    }
    LaunchedEffect(type) { viewModel.getOpinionEventsForCompose(type) }
    val opinions = state.collectAsState().value
    if (opinions is UiState.Content) {
        val cards = opinions.data.collectAsLazyPagingItems()
        LazyColumn(Modifier.fillMaxSize()) {
            items(cards) { with(OpinionItemsContent(type, launcher, context)) { invoke(it) } }
        }
    }
}
