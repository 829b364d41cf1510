/*
 * Draws the leagues tab's two kinds of row: a featured league in a ContestCard and a paged
 * upcoming league in a FeaturedContestCard. Both read the league's start and end strings by
 * swapping the 'T' for a space, parsing with DateFormats.dateTimeFormat and falling back to the
 * current time on a null result. They then show the start and end as times and only the start as a
 * day and month. A tap goes to LeagueClickHandler or JoinLeagueClick with the view model, context
 * and intent provider. The last row of a list gets a 96dp spacer below it, so the final card is
 * not left flush at the bottom.
 */
package com.drabetia.betterhome.ui.tube11

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import app.account.DateFormats
import app.account.FeaturedLeague
import app.account.TemplateType
import app.account.UpcomingLeague
import app.chip.ContestCard
import app.chip.FeaturedContestCard
import app.navigation.IntentProvider
import app.theme.ColorTokens
import com.drabetia.prod.R
import java.util.Date

/** A featured league's card; a tap opens the league. */
@Composable
fun LazyItemScope.ContestListItems(
    league: FeaturedLeague,
    viewModel: Tube11HomeViewModel,
    leagues: MutableState<List<FeaturedLeague>>,
    leaguesState: LazyPagingItems<UpcomingLeague>,
    context: Context,
    intentProvider: IntentProvider,
) {
    // The 'T' separator is replaced by a space so dateTimeFormat can parse the value.
    val start = DateFormats.dateTimeFormat.parse(league.startTime.replace("T", " ")) ?: Date()
    // Only the time of the end is ever shown, so a league ending on a later day shows just its
    // clock time.
    val end = DateFormats.dateTimeFormat.parse(league.endTime.replace("T", " ")) ?: Date()
    // cardIndex is the position of the first equal entry in leagues.value, or -1 if this league is
    // not in that list.
    ContestCard(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.dimen_16_dp))
            .padding(top = 16.dp),
        cardIndex = leagues.value.indexOf(league),
        timeFontWeight = FontWeight.SemiBold,
        dateFontWeight = FontWeight.SemiBold,
        timeFontSize = 16.sp,
        dateFontSize = 12.sp,
        startTime = DateFormats.timeFormat.format(start),
        endTime = DateFormats.timeFormat.format(end),
        startDate = DateFormats.dayMonthFormat.format(start),
        featuredContestType = league.featuredContestType ?: "",
        featuredPoolPrize = league.featuredPoolPrize ?: "",
        timeColor = ColorTokens.Primary,
        dateColor = ColorTokens.tertiary,
        bannerColor = ColorTokens.CardBackground,
        isHighlighted = false,
        originalStartTime = league.startTime,
        originalEndDateTime = league.endTime,
        onButtonClick = LeagueClickHandler(viewModel, league, context, intentProvider),
    )
    // The last featured card leaves room above the paged list only when that list is empty.
    if (leaguesState.itemCount == 0 && league == leagues.value.last()) {
        // With three featured leagues and no paged items loaded, only the third card gets this
        // spacer; once the paged list has items, the spacer moves to the end of that list instead.
        Spacer(Modifier.height(96.dp))
    }
}

/** A paged upcoming league's card, with its contest types; a tap opens the league (see JoinLeagueClick). */
@Composable
fun LazyItemScope.UpcomingLeagueItem(
    league: UpcomingLeague?,
    leaguesState: LazyPagingItems<UpcomingLeague>,
    viewModel: Tube11HomeViewModel,
    context: Context,
    intentProvider: IntentProvider,
) {
    // A null item (a placeholder) renders nothing.
    league ?: return
    // Parsed the same way as in ContestListItems: 'T' becomes a space, and a null parse shows the
    // current time.
    val start = DateFormats.dateTimeFormat.parse(league.startTime.replace("T", " ")) ?: Date()
    val end = DateFormats.dateTimeFormat.parse(league.endTime.replace("T", " ")) ?: Date()
    // A league whose status equals the name of TemplateType.BLUEPRINT is joinable. That flag picks
    // the light theme and primary banner, and it is handed to JoinLeagueClick.
    val joinable = TemplateType.BLUEPRINT.name == league.status
    // Unlike the featured card, this card gets no cardIndex or top padding. A null contest-type
    // list shows as empty.
    FeaturedContestCard(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dimen_16_dp)),
        timeFontWeight = FontWeight.SemiBold,
        dateFontWeight = FontWeight.SemiBold,
        timeFontSize = 16.sp,
        dateFontSize = 12.sp,
        startTime = DateFormats.timeFormat.format(start),
        endTime = DateFormats.timeFormat.format(end),
        startDate = DateFormats.dayMonthFormat.format(start),
        featuredContestTypes = league.featuredContestTypes ?: emptyList(),
        isLightTheme = joinable,
        timeColor = ColorTokens.Primary,
        dateColor = ColorTokens.tertiary,
        bannerColor = if (joinable) ColorTokens.primary else ColorTokens.secondary,
        isHighlighted = false,
        timerAlpha = 0.44f,
        originalStartTime = league.startTime,
        originalEndDateTime = league.endTime,
        onButtonClick = JoinLeagueClick(joinable, viewModel, league, context, intentProvider),
    )
    // peek reads the last loaded item without making the pager load more, as get would. With 20
    // items loaded, only the item at index 19 matches, and a trailing null placeholder means no
    // spacer is drawn.
    if (league == leaguesState.peek(leaguesState.itemCount - 1)) {
        Spacer(Modifier.height(96.dp))
    }
}
