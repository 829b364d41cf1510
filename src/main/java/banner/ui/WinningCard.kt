/*
 * Builds a Compose dialog card that shows the previous day's winning amount. The card has a title,
 * a subtitle, the amount, a call-to-action line and an optional banner. Each of the two entry
 * points reads a visibility Boolean from its view model's state flow. While that value is true, it
 * calls showWinningCardDialog, which wraps showWinningCard in a full-width Dialog inside
 * ThemedContent. The close icon, back press and outside taps all run one close callback that
 * reports WinningCardClosed, and that callback only reports the event, so the dialog stays visible
 * while the flow still holds true.
 */
package banner.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.drabetia.betterhome.ui.tube11.Tube11HomeViewModel
import com.drabetia.common.model.BannerResponse
import com.drabetia.home.bottom_tab_live_events.LiveEventsContainerViewModel
import com.drabetia.prod.R
import app.di.AnalyticsEvent
import app.ui.widgets.NetworkImage
import app.theme.AppTheme.ThemedContent
import app.ui.widgets.AppText as AppAnnotatedText
import app.ui.widgets.AppText
import winning.model.RelatedEvent
import winning.model.WinningCardResponse
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.random.Random

/**
 * Lays out the card as a vertical stack in a ConstraintLayout: the close icon sits at top-end, and
 * each later child links its top to the bottom of the one before. isWinner picks between paired
 * string resources for the two text lines and the action line, and also decides how the amount is
 * produced.
 */
@Composable
fun showWinningCard(
    isWinner: Boolean,
    modifier: Modifier,
    winningCardResponse: WinningCardResponse,
    eventClicked: (Int, RelatedEvent) -> Unit,
    bannerClicked: (BannerResponse) -> Unit,
    winningCardClosed: () -> Unit
) {

    ConstraintLayout(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(8.dp))
    ) {
        // Creates one reference per child; the banner reference exists even when no banner is
        // drawn.
        val (
            close, winIcon, title, prevText,
            winAmount, action, banner,
        ) = createRefs()
        // remember keeps one formatter across recompositions. The pattern "#.##" with FLOOR
        // truncates to at most two decimals, drops trailing zeros and adds no grouping, so
        // 1234.567 becomes "1234.56" and 50.10 becomes "50.1".
        val decimalFormat = remember {
            DecimalFormat("#.##").apply {
                roundingMode = RoundingMode.FLOOR
            }
        }
        // Tapping this icon runs the same callback as dismissing the dialog, so both paths report
        // the close the same way.
        Icon(
            painter = painterResource(id = R.drawable.ic_x_circle),
            contentDescription = "Close Dialog",
            modifier = Modifier
                .padding(top = 16.dp, end = 16.dp)
                .clickable { winningCardClosed() }
                .constrainAs(close) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            tint = colorResource(id = R.color.gray_chateau),
        )
        Image(
            painter = painterResource(id = R.drawable.ic_tournament_win),
            contentDescription = null,
            modifier = Modifier
                .size(108.dp)
                .constrainAs(winIcon) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Linking both start and end to the parent centres the image horizontally, and
                    // linking its top to the close icon's bottom places it below that icon.
                    top.linkTo(close.bottom)
                },
            contentScale = ContentScale.Fit
        )
        // The 16.dp top padding is inside the constrained box, so it spaces the title from the
        // image rather than shifting the constraint.
        AppText(
            text = if (isWinner) stringResource(R.string._fortune_favours) else stringResource(
                R.string._oops_missed
            ),
            modifier = Modifier
                .padding(top = 16.dp)
                .constrainAs(title) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(winIcon.bottom)
                },
            color = colorResource(id = R.color.fiord),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        AppText(
            text = if (isWinner) stringResource(R.string._yesterday_won) else stringResource(
                R.string._yesterday_people_won
            ),
            modifier = Modifier
                .padding(top = 2.dp)
                .constrainAs(prevText) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(title.bottom)
                },
            color = colorResource(id = R.color.main_color),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        // Prefixes the rupee symbol resource to either the formatted previous-day amount (winners)
        // or a generated number (others). The random value is not remembered, so it changes on
        // each recomposition. nextInt excludes its upper bound, so the result always has six
        // digits, from 100000 to 119999, which makes the substrings 0..1, 1..3 and 3..6 valid; for
        // example, 113457 becomes "1,13,457".
        val prevWinningAmount = stringResource(
            id = R.string._rupee_symbol
        ) +
                if (isWinner) {
                    try {
                        decimalFormat.format(winningCardResponse.previousDayWinAmount?.toDouble())
                    } catch (ex: Exception) {
                        winningCardResponse.previousDayWinAmount ?: ""
                    }
                } else {
                    // Non-winners see a random sample amount, grouped as X,XX,XXX
                    with(
                        Random.nextInt(100000, 120000).toString()
                    ) {
                        "${substring(0, 1)},${substring(1, 3)},${
                            substring(
                                3,
                                length
                            )
                        }"
                    }
                }
        // Shows the built amount string in large bold text directly under the subtitle.
        AppText(
            text = prevWinningAmount,
            modifier = Modifier
                .padding(top = 12.dp)
                .constrainAs(winAmount) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(prevText.bottom)
                },
            color = colorResource(id = R.color.emerald),
            fontSize = 40.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        // Builds the text as an AnnotatedString so the whole line is SemiBold. It has no click
        // handler.
        AppAnnotatedText(
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append(stringResource(if (isWinner) R.string._ctn_wining_strks else R.string._check_here_to_win))
                }
            },
            modifier = Modifier
                .padding(top = 12.dp)
                .constrainAs(action) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(winAmount.bottom)
                },
            color = colorResource(id = R.color._darkest_grey),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )
        // Shows the banner only when the list is non-null and non-empty. Only the first entry is
        // used, and a null image URL becomes an empty string.
        if ((winningCardResponse.banners?.size ?: 0) > 0) {
            NetworkImage(
                imageUrl = winningCardResponse.banners?.get(0)?.bannerImageUrl ?: "",
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .height(96.dp)
                    .constrainAs(banner) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(action.bottom)
                    }
                    .clip(RoundedCornerShape(8.dp))
                    .clickable {
                        // Passes the first banner to bannerClicked; the size check above
                        // guarantees index 0 exists whenever the image is shown.
                        winningCardResponse.banners?.let {
                            bannerClicked(winningCardResponse.banners!![0])
                        }
                    },
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Entry point for the live events screen. It shows the dialog while winningCardFlow holds true and
 * maps a related event to its id, using 1 when the id is null. Banner clicks are ignored.
 */
@Composable
fun showWinningCardForEvents(
    winningCardResponse: WinningCardResponse,
    viewModel: LiveEventsContainerViewModel,
    startEventDetailsActivity: (Int, Int) -> Unit,
    winningCardOpenClosed: (AnalyticsEvent) -> Unit
) {
    // A null autoGenerateAmount counts as false. The value passed down is its negation, so false
    // or null selects the winner texts and formatted amount, and true selects the generated sample
    // amount.
    val isWinner =
        winningCardResponse.autoGenerateAmount ?: false
    // collectAsState keeps collecting whatever the lifecycle state, unlike the lifecycle-aware
    // collection in the Tube11 variant.
    val showWinningCard by viewModel.winningCardFlow.collectAsState()
    if (showWinningCard) {
        showWinningCardDialog(
            isWinner = !isWinner,
            winningCardResponse = winningCardResponse,
            eventClicked = { id, event ->
                startEventDetailsActivity(id, event.id ?: 1)
            },
            bannerClicked = {},
            winningCardClosed = {
                winningCardOpenClosed(
                    AnalyticsEvent.WinningCardClosed
                )
            }
        )
    }
}

/**
 * Hosts the card in a Dialog. usePlatformDefaultWidth = false lets the card's fillMaxWidth span
 * the window instead of the platform's default dialog width. Back press and outside taps call
 * onDismissRequest, which only forwards to winningCardClosed, so hiding the dialog is left to the
 * caller's visibility state.
 */
@Composable
fun showWinningCardDialog(
    isWinner: Boolean,
    winningCardResponse: WinningCardResponse,
    eventClicked: (Int, RelatedEvent) -> Unit,
    bannerClicked: (BannerResponse) -> Unit,
    winningCardClosed: () -> Unit
) {
    Dialog(
        onDismissRequest = {
            winningCardClosed.invoke()
        },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        // Passes the card a bare Modifier inside the theme wrapper, so its size comes only from
        // its own fillMaxWidth and wrapContentHeight.
        ThemedContent {
            showWinningCard(
                isWinner = isWinner,
                modifier = Modifier,
                winningCardResponse = winningCardResponse,
                eventClicked = eventClicked,
                bannerClicked = bannerClicked,
                winningCardClosed = winningCardClosed
            )
        }
    }
}

/**
 * Entry point for the Tube11 home screen. It takes visibility from sheetVisible through
 * collectAsStateWithLifecycle, so collection pauses while the lifecycle is below STARTED, and it
 * forwards banner clicks to its bannerClicked parameter.
 */
@Composable
fun showWinningCardForTube11(
    winningCardResponse: WinningCardResponse,
    viewModel: Tube11HomeViewModel,
    startEventDetailsActivity: (Int, Int) -> Unit,
    bannerClicked: (BannerResponse) -> Unit,
    winningCardOpenClosed: (AnalyticsEvent) -> Unit
) {
    val isWinner =
        winningCardResponse.autoGenerateAmount ?: false
    val showWinningCard by viewModel.sheetVisible.collectAsStateWithLifecycle()
    if (showWinningCard) {
        // Negates the winner flag as in the live events entry point, and maps a null event id to 1
        // in the same way.
        showWinningCardDialog(
            isWinner = !isWinner,
            winningCardResponse = winningCardResponse,
            eventClicked = { id, event ->
                startEventDetailsActivity(id, event.id ?: 1)
            },
            bannerClicked = {
                bannerClicked(it)
            },
            winningCardClosed = {
                winningCardOpenClosed(
                    AnalyticsEvent.WinningCardClosed
                )
            }
        )
    }
}
