package payments.paging

import app.payments.PaymentsApi
import app.wallet.BankTransactionEntriesItem
import retrofit2.HttpException
import androidx.paging.PagingSource as r1_2
import androidx.paging.PagingState as t1_2
import java.io.IOException

class BankTransactionPagingSource(
    private val paymentApiService: PaymentsApi,
    private val baseUrl: String
) : r1_2<String, BankTransactionEntriesItem>() {

    override suspend fun load(params: r1_2.LoadParams<String>): r1_2.LoadResult<String, BankTransactionEntriesItem> {
        return try {
            // With no key yet, loading starts at page 1 of the bank ledger; every later key is a
            // full URL.
            val nextUrl = params.key ?: "${baseUrl}ledger/bank?page=1"

            val response = paymentApiService.fetchByUrl(nextUrl)
            val transactions = response.entries
            // A null next-page URL leaves the next key null.
            val nextKey = response.nextPageUrl?.let {
                baseUrl.removeSuffix("/") + it
            }
            r1_2.LoadResult.Page(transactions, null, nextKey)
        } catch (exception: IOException) {
            r1_2.LoadResult.Error(exception)
        } catch (exception: HttpException) {
            r1_2.LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: t1_2<String, BankTransactionEntriesItem>): String? {
        return null
    }
}
