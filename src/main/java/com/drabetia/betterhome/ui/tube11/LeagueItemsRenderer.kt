/*
 * Composes one card of a paged lazy list. It turns the league's start and end strings into a date
 * label and two time labels, and decides joinability from the status. It hands these to
 * ContestCardWithStrip along with a click handler. Null placeholder items render nothing, and the
 * last loaded item also gets a bottom spacer.
 */
package com.drabetia.betterhome.ui.tube11

import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import android.content.Context
import androidx.compose.foundation.layout.padding
import app.account.DateFormats
import app.account.TemplateType
import app.account.UpcomingLeague
import app.chip.ContestCardWithStrip
import app.navigation.IntentProvider
import app.theme.ColorTokens
import com.drabetia.prod.R
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import app.typography.b0_2
import java.util.Date
import androidx.compose.ui.res.dimensionResource
import androidx.compose.runtime.Composer

/** Renders one card of the paged league list and a bottom spacer after the last card. */
class LeagueItemsRenderer(
    private val items: LazyPagingItems<UpcomingLeague>,
    private val viewModel: Tube11HomeViewModel,
    private val context: Context,
    private val intentFactory: IntentProvider,
) : Function5<androidx.compose.foundation.lazy.LazyItemScope, Int, UpcomingLeague?, Composer, Int, Unit> {

    override fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
        item: UpcomingLeague?,
        composer: Composer,
        changed: Int,
    ) {
        // Paging yields null for items that are not loaded yet, and such slots compose nothing.
        val item = item ?: return
        // The T between date and time is replaced with a space before parsing with dateTimeFormat.
        // A null parse result falls back to the current time, so the label shows the present
        // moment instead of failing.
        val sdfDate = DateFormats.dayMonthFormat.format(
            DateFormats.dateTimeFormat.parse(item.startTime.replace("T", " ")) ?: Date()
        )
        val start = DateFormats.timeFormat.format(
            DateFormats.dateTimeFormat.parse(item.startTime.replace("T", " ")) ?: Date()
        )
        // The end time only feeds this time label. The start time is parsed twice above, once for
        // the day-month label and once for its time label.
        val end = DateFormats.timeFormat.format(
            DateFormats.dateTimeFormat.parse(item.endTime.replace("T", " ")) ?: Date()
        )
        // Joinable is true only when the status string exactly equals the BLUEPRINT enum's name.
        val joinable = TemplateType.BLUEPRINT.name == item.status

        val cardModifier = androidx.compose.ui.Modifier.padding(horizontal = dimensionResource(R.dimen.dimen_16_dp, composer))
        ContestCardWithStrip(
            modifier = cardModifier,
            shadowEneable = false,
            fontWeight = b0_2.w_2,
            fontStyle = b0_2.w_2,
            titleFontSize = 16.sp,
            subtitleFontSize = 12.sp,
            startTimeInString = start,
            endTimeInString = end,
            dateInString = sdfDate,
            list = item.featuredContestTypes ?: emptyList(),
            isJoinable = joinable,
            containerColor = if (joinable) ColorTokens.primary else ColorTokens.secondary,
            bgColor = ColorTokens.primary,
            headerColor = ColorTokens.tertiary,
            shouldShowShadow = true,
            weight = 0.44f,
            startTime = item.startTime,
            endTime = item.endTime,
            entryPrice = null,
            onContestCardClick = JoinLeagueClick(joinable, viewModel, item, context, intentFactory),
            onContestSelected = NoOpAction2,
            composer = composer,
            changed = 1073966464,
            changed1 = 221184,
            changed2 = 6,
            default = 262146
        )

        // Only the last loaded item gets the 96 dp spacer. With itemCount 10, index 9 adds it and
        // indexes 0 to 8 do not.
        if (index == items.itemCount - 1) {
            androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.height(96.dp), composer, 6)
        }
    }
}
