/*
 * Shows the how-to-play guide as a full-screen image pager. It has a video button, and below the
 * pager either a page indicator or, on the last page, a start button. On entering composition it
 * sets the view model to Loading and runs FetchHowToPlayList on an IO coroutine, which later sets
 * Success with the page list. The composable collects uiState and draws nothing until that Success
 * arrives.
 */
package app.howtoplay

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.drabetia.prod.R
import com.drabetia.uimorescene.ui.howtoplay.HowToPlayViewModel
import com.drabetia.uimorescene.ui.howtoplay.youtube.BetterYoutubeVideoPlayActivity
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import app.ui.widgets.AppText
import components.IndicatorRow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.Result
import result.UiState as ViewState
import app.theme.ColorTokens
import youtube.YoutubeUtils

/**
 * The view model defaults to the Hilt-provided instance, so the scene can be shown with no
 * arguments.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun HowToPlayScene(
    model: HowToPlayViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    
    // The constant key makes this run once when the scene enters composition, not on each
    // recomposition.
    LaunchedEffect(key1 = "FetchHowToPlayList") {
        // This is set before launching, so any earlier Success is hidden while the JSON is read
        // again.
        model.mutableUiState.value = ViewState.Loading()
        // The load is launched in viewModelScope rather than the effect's scope, so it continues
        // if the composable leaves. Dispatchers.IO keeps resource reading off the main thread.
        model.viewModelScope.launch(Dispatchers.IO) {
            FetchHowToPlayList(model = model, context = context)
        }
    }
    
    // Collecting as state recomposes this function whenever FetchHowToPlayList writes a new value.
    val uiState by model.uiState.collectAsState()
    if (uiState is ViewState.Success<*>) {
        // The star-projected check cannot verify element types, so this cast relies on the Success
        // data being a list of Result.
        val guideline = (uiState as ViewState.Success<List<Result>>).data
        ConstraintLayout(
            Modifier
                .fillMaxSize()
                .background(
                    Color.White
                )
        ) {
            // The indicator and the start button are alternatives, so only two of the three
            // references are constrained at any time.
            val (navigationButtonRef, indicatorRef, videoRef) = createRefs()
            // The current page of this state decides below whether the indicator or the start
            // button is shown.
            val pagerState = rememberPagerState()
            // The page count equals the list size, and each page draws the drawable whose id is
            // stored in that Result's image.
            HorizontalPager(
                count = guideline.size,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                state = pagerState
            ) { page ->
                Image(
                    painter = painterResource(id = guideline[page].image),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            }
            // This is declared after the pager, so it is drawn on top of it in the bottom-end
            // corner.
            Image(
                painter = painterResource(id = R.drawable.ic_how_to_play_video),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(videoRef) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // The id is taken from a fixed watch URL on each click and passed as is to
                        // openVideoIntent, whose parameter accepts null.
                        val videoId = YoutubeUtils.getVideoId("https://www.youtube.com/watch?v=sKnfg9GKsxM")
                        if (context != null) {
                            context.startActivity(openVideoIntent(context, videoId))
                        }
                    }
            )
            // On the last page show the start button, otherwise the page indicator
            if (pagerState.currentPage == guideline.size - 1) {
                // With four pages, currentPage 3 equals size minus one, so this button replaces
                // the indicator. An empty list makes the target -1, so only the indicator appears.
                AppText(
                    text = stringResource(id = R.string._lets_start),
                    modifier = Modifier
                        .constrainAs(navigationButtonRef) {
                            // This is pinned bottom-start, opposite the video button. Padding
                            // precedes clickable, so the 20 dp margin is outside the click target,
                            // and a click casts the context to Activity and finishes it.
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                        }
                        .padding(20.dp)
                        .clickable { (context as Activity).finish() },
                    color = ColorTokens.Primary,
                    fontWeight = FontWeight.Bold
                )
            } else {
                // Draws one dot per page and highlights the current one; 8 is passed for both dot
                // size and spacing.
                IndicatorRow(
                    pageCount = guideline.size,
                    currentPage = pagerState.currentPage,
                    activeColor = ColorTokens.Primary,
                    inactiveColor = ColorTokens.Inactive,
                    dotSize = 8,
                    spacing = 8,
                    modifier = Modifier
                        .constrainAs(indicatorRef) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            // Linking both start and end centres the row horizontally along the
                            // bottom edge.
                            end.linkTo(parent.end)
                        }
                        .padding(bottom = 24.dp)
                )
            }
        }
    }
}

/**
 * Builds an explicit intent for the in-app player that carries the id under the video_id extra
 * key.
 */
private fun openVideoIntent(context: Context, videoId: String?) =
    Intent(
        context,
        BetterYoutubeVideoPlayActivity::class.java
    ).putExtra("video_id", videoId)
