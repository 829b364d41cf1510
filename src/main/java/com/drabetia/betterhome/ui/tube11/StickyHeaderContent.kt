/*
 * Draws the home list's sticky header as a full-width surface with a 12 dp top inset, stacking the
 * banner list above the upcoming-leagues header. Banners appear only when their state holds at
 * least one banner. The header appears only once the paging items hold at least one upcoming
 * league. When a league is selected and featured leagues exist, a separator is drawn above the
 * header in place of its top padding.
 */
package com.drabetia.betterhome.ui.tube11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import banner.BannerList
import chip.Separator
import app.chip.UpcomingLeaguesHeader
import com.drabetia.common.model.BannerResponse
import app.account.FeaturedLeague
import app.account.UpcomingLeague
import app.theme.ColorTokens

@Composable
fun LazyItemScope.StickyHeaderContent(
    bannersState: MutableState<List<BannerResponse>>,
    viewModel: Tube11HomeViewModel,
    pagerState: LazyPagingItems<UpcomingLeague>,
    featuredLeaguesState: MutableState<List<FeaturedLeague>>,
    isLeagueSelectedState: State<Boolean>
) {
    Surface(
        modifier = Modifier
            .fillParentMaxWidth()
            .padding(top = 12.dp),
        color = ColorTokens.Background
    ) {
        Column {
            if (!bannersState.value.isEmpty()) {
                BannerList(
                    viewModel = viewModel,
                    banners = bannersState.value
                )
            }

            if (pagerState.itemCount > 0) {
                // Both conditions are needed: a selection with an empty featured list gives no
                // separator, and the header keeps its top padding.
                val hasSelection = isLeagueSelectedState.value && !featuredLeaguesState.value.isEmpty()
                if (hasSelection) {
                    Separator()
                }
                UpcomingLeaguesHeader(
                    addTopPadding = !hasSelection
                )

            }


        }
    }
}
