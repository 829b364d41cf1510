package app.profile.ui

import androidx.paging.compose.LazyPagingItems as c_2
import androidx.compose.foundation.lazy.LazyListScope as o0_2

import id.wallet.TransactionHistoryItem

class TransactionListContent(val items: c_2<TransactionHistoryItem>) : Function1<o0_2, Unit> {
    override fun invoke(lazyColumn: o0_2) {
        // One row per paged item, drawn by ProfileSceneLambdas.profileDetailsContent; a row not
        // loaded yet gets null.
        lazyColumn.items(items.itemCount) { index -> ProfileSceneLambdas.profileDetailsContent(this, index, items[index]) }
    }
}
