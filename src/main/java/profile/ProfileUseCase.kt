package profile

import app.account.EditProfileRequestBody
import app.account.EditProfileResponse
import app.account.LogoutResponse
import app.account.UserProfileResponse
import app.account.WalletsResponse
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import id.wallet.TransactionHistoryItem
import id.wallet.WithdrawRequestBody
import id.wallet.WithdrawDetailResponseBody
import id.wallet.WithdrawcoinResponseBody

interface ProfileUseCase {
    /**
     * Fetches user's profile
     */
    fun fetchUserProfile(): Flow<UserProfileResponse>

    /**
     * Fetches user's wallet
     */
    fun getWallets(): Flow<WalletsResponse>

    /**
     * Logouts user
     */
    fun logout(): Flow<LogoutResponse>

    /**
     * Pager to paginate the ledger list
     * @return Flow<PagingData<TransactionHistoryItem>>
     */
    fun getLedgerPager(): Flow<PagingData<TransactionHistoryItem>>

    /**
     * Updates user's profile
     */
    fun editProfile(body: EditProfileRequestBody): Flow<EditProfileResponse>

    /**
     * Fetches withdraw details
     */
    fun withdrawDetails(): Flow<WithdrawDetailResponseBody>

    /**
     * Sends a withdraw request
     */
    fun withdrawCoins(requestBody: WithdrawRequestBody): Flow<WithdrawcoinResponseBody>
}
