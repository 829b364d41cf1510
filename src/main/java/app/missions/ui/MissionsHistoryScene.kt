/*
 * Shows the mission history as a paged, scrollable list. The scene triggers the history load once,
 * observes the view model's history state, and only draws content once that state is a success
 * holding a paging flow. The paging refresh status then picks one of three views: a full-screen
 * loader, an error screen whose action goes back, or a column with a top bar. That column holds
 * either the empty-state message or one elevated card per loaded item. Both the scene and its top
 * bar require the composition context to be an Activity.
 */
package app.missions.ui

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.drabetia.prod.R
import com.drabetia.uimissions.ui.history.MissionsHistoryViewModel
import result.UiState as ViewState
import missions2.MissionHistoryItem
import app.ui.widgets.AppText
import app.ui.widgets.ElevatedSurface
import app.ui.widgets.ErrorScreen
import app.error.ApiException2 as ErrorUiModel
import app.ui.widgets.FullScreenLoader
import app.theme.ColorTokens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun MissionsHistoryScene(model: MissionsHistoryViewModel = hiltViewModel()) {
    // The constant key makes this effect run only when the scene enters composition, not on every
    // recomposition.
    LaunchedEffect("MISSIONS_HISTORY_API") {
        // The job runs in the view model's scope on the IO dispatcher, so it is not cancelled when
        // the scene leaves composition, and it runs again if the scene re-enters.
        model.viewModelScope.launch(Dispatchers.IO) {
            FetchMissionsHistoryCoroutine(model).fetch()
        }
    }
    // The cast throws if the composition is not hosted directly by an Activity; the activity is
    // needed for the back action on the error screen.
    val activity = LocalContext.current as Activity
    // Collection pauses while the lifecycle is below STARTED, and the state is recomposed with the
    // latest value on resume.
    val historyState by model.history.collectAsStateWithLifecycle()
    // Any non-success state, including the initial one before the fetch, renders nothing.
    when (val state = historyState) {
        is ViewState.Success -> {
            val lazyItems = state.data.collectAsLazyPagingItems()
            // Only the refresh status drives the whole-screen choice, so failures while appending
            // later pages keep the existing list on screen.
            when (val refresh = lazyItems.loadState.refresh) {
                is LoadState.Loading -> FullScreenLoader()
                is LoadState.Error -> {
                    val error = ErrorUiModel(refresh.error)
                    ErrorScreen(error.title, error.message) { activity.onBackPressed() }
                }
                else -> {
                    Column(modifier = Modifier.fillMaxSize()) {
                        MissionsHistoryTopBar(modifier = Modifier)
                        // A count of zero after a finished refresh means the history is empty, not
                        // still loading.
                        if (lazyItems.itemCount == 0) {
                            MissionsHistoryEmptyState()
                        } else {
                            LazyColumn(modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp))
                            {
                                items(
                                    lazyItems.itemCount
                                ) { index -> val item = lazyItems[index]
                                    MissionHistoryDetails(item as MissionHistoryItem)
                                }
                            }
                        }
                    }
                }
            }
        }

        else -> {

        }
    }
}

@Composable
fun MissionsHistoryTopBar(modifier: Modifier) {
    // Same Activity requirement as the scene, since the arrow calls the activity's back handling.
    val activity = LocalContext.current as Activity
    TopAppBar(
        modifier = modifier.fillMaxWidth(),
        title = {

        },
        backgroundColor = ColorTokens.white,
        navigationIcon = {
            IconButton(onClick = { activity.onBackPressed() }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        }
    )
}

/**
 * Must be called inside a Column: the two equal weighted spacers split the leftover height, which
 * centres the image and both texts vertically.
 */
@Composable
fun ColumnScope.MissionsHistoryEmptyState() {
    Spacer(modifier = Modifier.weight(1f))
    Image(
        painter = painterResource(id = R.drawable.ic_img_resource_not_found),
        contentDescription = null,
        modifier = Modifier.align(Alignment.CenterHorizontally)
    )
    AppText(
        text = stringResource(id = R.string.oops),
        modifier = Modifier
            .padding(top = 12.dp)
            .align(Alignment.CenterHorizontally),
        color = ColorTokens.textPrimary,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
    AppText(
        text = stringResource(id = R.string.no_history),
        modifier = Modifier
            .padding(top = 8.dp)
            .align(Alignment.CenterHorizontally),
        color = ColorTokens.textSecondary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
    Spacer(modifier = Modifier.weight(1f))
}

/**
 * Each history entry is wrapped in an elevated card whose box spans the full list width.
 */
@Composable
fun MissionHistoryDetails(item: MissionHistoryItem) {
    ElevatedSurface(content = {
        Box(modifier = Modifier.fillMaxWidth()) {
            MissionItemHost(mission = item)
        }
    })
}
