/*
 * Renders one featured league as a ContestCard in a lazy list, chosen by its position. The item is
 * read from itemList, its start and end strings are turned into a display date and times, and a
 * modifier is picked that highlights only the first card for logged-out users. Clicks go to
 * LeagueClickHandler, and itemsState and listState only decide whether a bottom spacer follows the
 * last item.
 */
package app.banner

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import app.chip.ContestCard
import app.theme.ColorTokens
import app.account.ContestTier
import app.account.DateFormats
import app.account.FeaturedLeague
import app.navigation.IntentProvider
import com.drabetia.betterhome.ui.tube11.ItemSelectHandler
import com.drabetia.betterhome.ui.tube11.LeagueClickHandler
import com.drabetia.betterhome.ui.tube11.NoOpAction
import com.drabetia.betterhome.ui.tube11.Tube11HomeViewModel
import com.drabetia.prod.R
import java.util.Date

class Tube11ItemsLambda(
    private val itemList: List<Any?>,
    private val viewModel: Tube11HomeViewModel,
    private val itemsState: MutableState<List<FeaturedLeague>>,
    private val listState: LazyPagingItems<FeaturedLeague>,
    private val context: Context,
    private val eventLogger: IntentProvider,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every index used must hold a FeaturedLeague; a null or other element makes this cast
        // throw, and an out-of-range index throws too.
        val item = itemList[index] as FeaturedLeague
        val dateFormat = DateFormats.dateSDFv2
        val dateTimeFormat = DateFormats.dateTimeFormat
        val timeFormat = DateFormats.timeFormatSDFv2

        // The T between date and time is replaced by a space before parsing, so dateTimeFormat
        // sees the two parts split by a space.
        val startDate = dateTimeFormat.parse(item.startTime.replace("T", " "))
        val endDate = dateTimeFormat.parse(item.endTime.replace("T", " "))

        // A null parse result falls back to the current time, so that value is shown as now.
        val newStartDate = dateFormat.format(startDate ?: Date())
        val startTime = timeFormat.format(startDate ?: Date())
        val endTime = timeFormat.format(endDate ?: Date())

        // Only the first card gets the coloured background and the position callback.
        val modifier = if (index == 0 && viewModel.isNotLoggedIn()) {
            // This branch also needs isNotLoggedIn(), so for a logged-in user even index 0 takes
            // the plain branch below.
            Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.dimen_16_dp))
                .padding(top = 16.dp)
                .background(
                    color = viewModel.backgroundColorState.value,
                    shape = RoundedCornerShape(6.dp)
                )
                .onGloballyPositioned(ItemSelectHandler(viewModel, item))
        } else {
            // Same horizontal dimension-resource padding and 16dp top padding, but no background
            // or position callback.
            Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.dimen_16_dp))
                .padding(top = 16.dp)
        }
        // A null contest type or pool prize is shown as empty text. isMega compares the type with
        // ContestTier.MEGA's name ignoring case, so a null type gives false. Elevation is on only
        // for logged-in users, the reverse of the highlight condition.
        ContestCard(
            modifier = modifier,
            position = index,
            headingFontWeight = FontWeight.w_2,
            subHeadingFontWeight = FontWeight.w_2,
            headingFontSize = 16.sp,
            subHeadingFontSize = 12.sp,
            startTime = startTime,
            endTime = endTime,
            startDate = newStartDate,
            leagueName = item.featuredContestType ?: "",
            leagueSubText = item.featuredPoolPrize ?: "",
            titleColor = ColorTokens.titleColor,
            shadowColor = ColorTokens.shadowColor,
            progressColor = ColorTokens.progressColor,
            isClickable = true,
            startTimeStatusOpacity = 0.44f,
            startTimeString = item.startTime,
            endTimeString = item.endTime,
            isMega = ContestTier.MEGA.name.equals(item.featuredContestType, ignoreCase = true),
            onClick = LeagueClickHandler(viewModel, item, context, eventLogger),
            onJoinClick = NoOpAction,
            elevationEnabled = !viewModel.isNotLoggedIn()
        )
        // The 96dp spacer follows only the last paged item, and only while itemsState is empty;
        // with 10 paged items it comes after index 9.
        if (itemsState.value.isEmpty()) {
            if (index == listState.itemCount - 1) {
                Spacer(modifier = Modifier.height(height = 96.dp))
            }
        }
    }
}
