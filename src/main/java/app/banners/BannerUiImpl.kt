/*
 * Shows a horizontally paged banner carousel with a page indicator beneath it, and routes each tap
 * according to the banner's type. The list is stored on the view model. When there are at least
 * two banners, a Timer runs BannerRotationTask to advance the view model's page state, and the
 * timer is cancelled when the effect is disposed. Separately, a coroutine scrolls the pager itself
 * every 4500 ms while the user isn't dragging it. Streak banners are bound to the view model's
 * scale and cache state, and all other banners render as image cards.
 */
package app.banners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.contest2.StreakBanner
import app.ui.widgets.ScoreRow
import app.theme.ColorTokens.textSecondary as Gray8
import app.theme.ColorTokens.White as White
import com.drabetia.common.model.BannerResponse
import com.drabetia.common.model.BannerSubItem
import com.drabetia.uibannerscene.BannerViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.delay
import java.util.Timer

@OptIn(ExperimentalPagerApi::class)
@Composable
fun BannerList(
    noPadding: Boolean = false,
    modifier: Modifier = Modifier,
    model: BannerViewModel = hiltViewModel(),
    list: List<BannerResponse>,
    onTournamentClick: (BannerResponse) -> Unit = {},
    onSubItemClick: (BannerSubItem) -> Unit = {}
) {
    val context = LocalContext.current
    // An empty list returns before any timer, effect or pager is created, so nothing is drawn.
    if (list.isEmpty()) return
    // This runs on every recomposition, so BannerRotationTask's wrap check always compares against
    // the current list size.
    model.banners = list
    if (list.size > 1) {
        // Keyed on model, so recomposition reuses one timer; onDispose cancels it when the list
        // drops to one banner or the composable leaves composition.
        DisposableEffect(model) {
            val timer = Timer()
            // The first run comes after 3000 ms and then repeats every 3000 ms on the Timer's own
            // thread, not the main thread.
            timer.schedule(BannerRotationTask(viewModel = model), 3000L, 3000L)
            onDispose { timer.cancel() }
        }
    }

    val pagerState = rememberPagerState()
    val isScrolling by pagerState.interactionSource.collectIsDraggedAsState()
    val spaceForSlidePokeDp = remember { mutableStateOf(36.dp) }
    // The trailing padding lets the next page peek in from the right, and it is dropped for a
    // single banner because no page follows.
    val paddingValue = if (noPadding) PaddingValues(0.dp)
    else {
        PaddingValues(
            start = 0.dp,
            end = if (list.size == 1) 0.dp else spaceForSlidePokeDp.value,
            top = 0.dp,
            bottom = 0.dp
        )
    }
    // Auto-advance the pager while the user isn't dragging it
    if(!isScrolling) {
        // When a drag starts, this branch leaves composition and the loop is cancelled. When the
        // drag is released, a new loop starts and waits the full 4500 ms before advancing.
        LaunchedEffect(Unit) {
            repeat(Int.MAX_VALUE) {
                delay(4500L)
                if (pagerState.pageCount > 0) {
                    if(list.isNotEmpty()) {
                        // The modulo wraps back to the first page, so with 3 pages, currentPage 2
                        // gives (2 + 1) % 3 = 0.
                        val nextPage =
                            (pagerState.currentPage + 1) % pagerState.pageCount
                        pagerState.animateScrollToPage(nextPage)
                    }
                }
            }
        }
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalPager(
            count = list.size,
            state = pagerState,
            reverseLayout = false,
            itemSpacing = 16.dp,
            contentPadding = paddingValue,
            modifier = Modifier
                .padding(start = 8.dp)
                .padding(top = 8.dp, bottom = 4.dp)
                .height((92).dp)
            ) { index ->
            if (list[index].type == "streak") {
                // Streak taps go to onSubItemClick, and offset changes are written into the view
                // model's scaleState.
                StreakBanner(
                    blinkOffSetPair = model.scale,
                    rectMap = model.bannerCache,
                    bannersResponseItem = list[index],
                    onStreaksClicked =  {
                        onSubItemClick(it)
                    },
                    setOffSetPair = {
                        model.scaleState.value = it
                    }
                )
            } else {
                BannerCard.Banner(
                    bannerImageUrl = list[index].bannerImageUrl ?: "",
                    bannerIndex = index,
                    onBannerClicked = {
                        if (list[it].type == "tournament") onTournamentClick(list[it])
                        else if (list[it].type == "deeplink") {
                            // A deeplink banner with a null deeplinkUrl does nothing on tap.
                            val uri = list[it].deeplinkUrl
                            uri?.let { uri ->
                                val intent = model.deeplinkEngine.buildIntent(uri)
                                context.startActivity(intent)
                            }
                        } else if (list[it].type == "external_link") {
                            val url = list[it].deeplinkUrl
                            if (url != null) {
                                // If no installed app can handle ACTION_VIEW for the URL, the
                                // exception is caught and only its stack trace is printed.
                                try {
                                    context.startActivity(
                                        Intent().apply {
                                            action = Intent.ACTION_VIEW
                                            data = Uri.parse(url)
                                        }
                                    )
                                } catch (error: ActivityNotFoundException) {
                                    error.printStackTrace()
                                }
                            }
                        }
                    }
                )
            }
        }
        // The indicator follows the pager's currentPage, not the view model's page state.
        ScoreRow(
            itemCount = list.size,
            selectedIndex = pagerState.currentPage,
            selectedColor = Gray8,
            unselectedColor = White,
            selectedPadding = 6,
            unselectedPadding = 4,
            spacing = 2,
            modifier = Modifier
                .padding(top = 2.dp)
                .align(Alignment.CenterHorizontally)
        )
    }
}
