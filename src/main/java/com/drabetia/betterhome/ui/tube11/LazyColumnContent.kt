/*
 * Builds the home list's lazy content as a reusable function object: featured league rows first,
 * then one sticky header, then paged upcoming leagues. The shared state holders are read each time
 * the content is invoked, so the number of featured leagues decides where the header lands. For
 * example, two featured leagues put the header at index 2.
 */
package com.drabetia.betterhome.ui.tube11

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import compat.paging.items
import com.drabetia.common.model.BannerResponse
import app.account.FeaturedLeague
import app.account.UpcomingLeague
import app.navigation.IntentProvider

@OptIn(ExperimentalFoundationApi::class)
internal class LazyColumnContent(
    private val leagues: MutableState<List<FeaturedLeague>>,
    private val leaguesState: LazyPagingItems<UpcomingLeague>,
    private val viewModel: Tube11HomeViewModel,
    private val context: Context,
    private val intentProvider: IntentProvider,
    private val banners: MutableState<List<BannerResponse>>,
    private val isLastLeagueVisible: State<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            if (leagues.value.isNotEmpty()) {
                val featuredLeagues = leagues.value
                items(featuredLeagues) { league ->
                    ContestListItems(
                        league,
                        viewModel,
                        leagues,
                        leaguesState,
                        context,
                        intentProvider,
                    )
                }
            }
            // The header is emitted even with no featured leagues, and it then becomes the first
            // item at index 0.
            stickyHeader {
                StickyHeaderContent(banners, viewModel, leaguesState, leagues, isLastLeagueVisible)
            }
            // Upcoming league rows come from the paging items and always follow the header.
            items(leaguesState) { upcomingLeague ->
                UpcomingLeagueItem(upcomingLeague, leaguesState, viewModel, context, intentProvider)
            }
        }
    }
}
