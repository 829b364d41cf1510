/*
 * Reports whether the list's first visible index is no greater than the last featured league
 * index. With three leagues, indices 0 to 2 give true and 3 gives false. With no leagues, only
 * index 0 gives true.
 */
package com.drabetia.betterhome.ui.tube11

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.account.FeaturedLeague

internal class IsLastPageCheck(
    private val listState: LazyListState,
    private val leagues: MutableState<List<FeaturedLeague>>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return run {
            val currentPage = listState.firstVisibleItemIndex
            val totalPages = if (leagues.value.isNotEmpty()) (leagues.value.size - 1) else 0
            currentPage <= totalPages
        }
    }
}
