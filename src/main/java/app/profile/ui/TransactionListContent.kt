package app.profile.ui

import androidx.paging.compose.LazyPagingItems
import androidx.compose.foundation.lazy.LazyListScope

import id.wallet.TransactionHistoryItem

class TransactionListContent(val items: LazyPagingItems<TransactionHistoryItem>) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // One row per paged item, drawn by ProfileSceneLambdas.profileDetailsContent; a row not
        // loaded yet gets null.
        lazyColumn.items(items.itemCount) { index -> ProfileSceneLambdas.profileDetailsContent(this, index, items[index]) }
    }
}
