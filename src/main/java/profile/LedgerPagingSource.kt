/*
 * Supplies ledger pages to Paging by following the next-page URL each response returns, starting
 * from a fixed first-page path.
 */
package profile

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.error.ApiException2 as ApiException
import id.wallet.TransactionHistoryItem

class LedgerPagingSource(private val profileApiService: ProfileApiService) :
    PagingSource<String, TransactionHistoryItem>() {
    var initialKey = "ledger?page=1"

    override suspend fun load(params: LoadParams<String>): LoadResult<String, TransactionHistoryItem> {
        try {
            val loadKey = params.key ?: initialKey
            val ledgerList = profileApiService.getLedger(loadKey)
            // With prevKey null, paging only moves forward, and a null nextPageUrl ends it.
            return LoadResult.Page(
                ledgerList.results!!,
                prevKey = null,
                nextKey = ledgerList.nextPageUrl
            )
        } catch (exception: Exception) {
            // Any failure becomes an error page, including the null check on results.
            return LoadResult.Error(ApiException(exception))
        }
    }

    // If null, the default initial key will be used
    override fun getRefreshKey(state: PagingState<String, TransactionHistoryItem>): String? = null
}
