/*
 * Shows the finding-match screen of a sell order and starts the work that waits for its outcome.
 * On first composition one effect copies the optional message into the view model, starts the
 * status-fetch and timer coroutines unless the view model has already started them, and reports
 * that the screen cannot be cancelled. A second effect collects the view model's confirmation flow
 * through SellOrderPlacedCollector, which navigates away. The layout shows a title, an animated
 * radar inflated from an XML layout, and a styled caption.
 */
package app.composables

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.theme.ColorTokens
import com.drabetia.home.sell_trade.viewmodel.SellTradesStatusViewModel
import result.UiState as ViewState
import sellTrade.FetchSellOrderStatusCoroutine
import sellTrade.SetTimerCoroutine
import com.drabetia.prod.R
import kotlinx.coroutines.launch

@Composable
fun FindingMatchScaffold(
    initialIsTradeOrder: String?,
    message: String?,
    isCancellable: (Boolean) -> Unit,
    navController: NavHostController,
    statusViewModel: SellTradesStatusViewModel = hiltViewModel()
) {
    // Once this holds a non-blank value it keeps it across recompositions, so a later null or
    // blank argument does not clear it; for example, a first value of "yes" followed by null stays
    // "yes".
    var isTradeOrder by remember { mutableStateOf("") }
    // Take the initial value only while nothing has been stored yet
    if (!initialIsTradeOrder.isNullOrBlank() && isTradeOrder.isBlank()) {
        isTradeOrder = initialIsTradeOrder
    }

    // The constant key makes the effect run only when the composable enters composition, not on
    // recomposition; re-entering composition runs it again, and the view model flag below stops a
    // second launch.
    LaunchedEffect(key1 = "FINDING_MATCH", block = {
        message?.let {
            // A non-null message overwrites the view model's message each time this effect runs;
            // null leaves the previous value in place.
            statusViewModel.messageState.value = it
        }
        // Launch only once per view model, since the coroutines outlive this composable.
        if (!statusViewModel.isStatusWorkStarted) {
            statusViewModel.isStatusWorkStarted = true
            // The status is reset to Empty before either coroutine is launched.
            statusViewModel.statusState.value = ViewState.Empty()
            // viewModelScope ties these coroutines to the view model's lifetime rather than to
            // this screen.
            statusViewModel.viewModelScope.launch {
                sellTrade.FetchSellOrderStatusCoroutine(statusViewModel).execute()
            }
            statusViewModel.viewModelScope.launch {
                sellTrade.SetTimerCoroutine(statusViewModel).execute()
            }
        }
        isCancellable(false)
    })

    // collect suspends for as long as the screen stays composed and stops when the effect is
    // cancelled on leaving composition.
    LaunchedEffect(key1 = "NAVIGATE_TO_SELL_PLACED") {
        statusViewModel.confirmedFlow.collect(SellOrderPlacedCollector(statusViewModel,navController))
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Finding Match Text
        Text(
            text = stringResource(id = R.string._finding_match),
            color = ColorTokens.textColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(top = 55.dp, bottom = 42.dp),
        )

        // Radar Animation
        AndroidView(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            factory = { ctx ->
                val view = LayoutInflater.from(ctx).inflate(R.layout.layout_finding_match_radar, null, false)
                val ivRadar = view.findViewById<AppCompatImageView>(R.id.iv_radar)!!
                val ivRadarUsers = view.findViewById<AppCompatImageView>(R.id.iv_radar_users)!!
                if ("yes".equals(isTradeOrder, ignoreCase = true)) {
                    // The factory runs only when the view is created and there is no update block,
                    // so the value of isTradeOrder at that moment fixes the drawable; the
                    // comparison ignores case, so "YES" also picks this list, while anything else,
                    // blank included, picks the "_no" list.
                    ivRadarUsers.setBackgroundResource(R.drawable.drawable_users_anim_list)
                } else {
                    ivRadarUsers.setBackgroundResource(R.drawable.drawable_users_anim_list_no)
                }
                (ivRadar.background as AnimationDrawable).start()
                (ivRadarUsers.background as AnimationDrawable).start()
                view
            }
        )

        // Additional Text
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Medium
                    )
                ) {
                    // The caption has two spans: plain medium-weight text followed by a
                    // highlighted, semi-bold word.
                    append("Finding a match for ")
                }
                withStyle(
                    style = SpanStyle(
                        color = ColorTokens.highlightColor,
                        fontWeight = FontWeight.SemiBold
                    )
                ) {
                    append("You")
                }
            },
            fontSize = 16.sp,
            color = ColorTokens.textColor,
            modifier = Modifier.padding(top = 60.dp, bottom = 40.dp)
        )
    }
}
