package profile

import app.account.EditProfileRequestBody
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import id.wallet.TransactionHistoryItem
import id.wallet.WithdrawRequestBody

/**
 * Except for the ledger pager, every result is typed Any. Callers must know the concrete type to
 * use these results.
 */
interface ProfileUseCase {
    /**
     * Fetches user's profile
     */
    fun fetchUserProfile(): Any

    /**
     * Fetches user's wallet
     */
    fun getWallets(): Any

    /**
     * Logouts user
     */
    fun logout(): Any

    /**
     * Pager to paginate the ledger list
     * @return Flow<PagingData<TransactionHistoryItem>>
     */
    fun getLedgerPager(): Flow<PagingData<TransactionHistoryItem>>

    /**
     * Updates user's profile
     */
    fun editProfile(body: EditProfileRequestBody): Any

    /**
     * Fetches withdraw details
     */
    fun withdrawDetails(): Any

    /**
     * Sends a withdraw request
     */
    fun withdrawCoins(requestBody: WithdrawRequestBody): Any
}
