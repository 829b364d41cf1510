package app.profile.ui

import androidx.paging.compose.LazyPagingItems as c_2
import a5.h_2
import androidx.compose.foundation.lazy.LazyListScope as o0_2

import model.TransactionHistoryItem

class TransactionListContent(val items: c_2<TransactionHistoryItem>) : Function1<o0_2, Unit> {
    override fun invoke(lazyColumn: o0_2) {
        // Hands the paged items and ContestItemKeys.itemContent to h_2.c for this column.
        h_2.c(lazyColumn, items, ContestItemKeys.itemContent)
    }
}
