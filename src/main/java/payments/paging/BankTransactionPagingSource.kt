/*
 * Pages through bank ledger entries, using full page URLs as paging keys. The first load builds
 * the page 1 URL from the base URL. Each response's relative next-page path is joined to the base
 * URL to form the next key, and a null path ends paging.
 */
package payments.paging

import app.payments.PaymentsApi
import app.wallet.BankTransactionEntriesItem
import retrofit2.HttpException
import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException

class BankTransactionPagingSource(
    private val paymentApiService: PaymentsApi,
    private val baseUrl: String
) : PagingSource<String, BankTransactionEntriesItem>() {

    override suspend fun load(params: PagingSource.LoadParams<String>): PagingSource.LoadResult<String, BankTransactionEntriesItem> {
        return try {
            // A null key marks the first load; baseUrl is joined without a separator, so it must
            // end with a slash.
            val nextUrl = params.key ?: "${baseUrl}ledger/bank?page=1"

            val response = paymentApiService.fetchByUrl(nextUrl)
            val transactions = response.entries
            // E.g. base "api/" and path "/ledger/bank?page=2" give "api/ledger/bank?page=2", with
            // the duplicate slash removed.
            val nextKey = response.nextPageUrl?.let {
                baseUrl.removeSuffix("/") + it
            }
            // prevKey is null, so paging only appends forward.
            PagingSource.LoadResult.Page(transactions, null, nextKey)
        } catch (exception: IOException) {
            PagingSource.LoadResult.Error(exception)
        } catch (exception: HttpException) {
            PagingSource.LoadResult.Error(exception)
        }
    }

    /**
     * Returning null makes every refresh restart from page 1.
     */
    override fun getRefreshKey(state: PagingState<String, BankTransactionEntriesItem>): String? {
        return null
    }
}
