/*
 * Wraps each ProfileApiService call in a cold Flow that emits that call's single response.
 * Collecting the flow makes the request, and each new collection makes it again. flowOn moves the
 * network work to the IO dispatcher. A failed call surfaces as an exception to the collector. The
 * ledger instead goes through a Paging Pager built on LedgerPagingSource.
 */
package profile

import app.account.EditProfileRequestBody
import app.account.EditProfileResponse
import app.account.LogoutResponse
import app.account.UserProfileResponse
import app.account.WalletsResponse
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import dispatchers.CoroutinesDispatcherProvider as CoroutineDispatcherProvider
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import id.wallet.TransactionHistoryItem
import id.wallet.WithdrawRequestBody
import id.wallet.WithdrawDetailResponseBody
import id.wallet.WithdrawcoinResponseBody

class ProfileUseCaseImpl(
  private val profileApiService: ProfileApiService,
  private val coroutineDispatcher: CoroutineDispatcherProvider
) : ProfileUseCase {

    /**
     * flowOn affects only the upstream flow builder, so the collector keeps its own context.
     */
    override fun fetchUserProfile(): Flow<UserProfileResponse> = flow {
        emit(profileApiService.getProfile())
    }.flowOn(coroutineDispatcher.io)

    override fun getWallets(): Flow<WalletsResponse> = flow {
        emit(profileApiService.getWallets())
    }.flowOn(coroutineDispatcher.io)

    override fun logout(): Flow<LogoutResponse> = flow {
        emit(profileApiService.logout())
    }.flowOn(coroutineDispatcher.io)

    override fun getLedgerPager(): Flow<PagingData<TransactionHistoryItem>> {
        // The factory returns a new source for each refresh, because the Paging library cannot
        // reuse a PagingSource once it is invalidated.
        return Pager(
            config = PagingConfig(pageSize = REQUESTED_PAGE_SIZE),
            pagingSourceFactory = { LedgerPagingSource(profileApiService) }
        ).flow
    }

    override fun editProfile(body: EditProfileRequestBody): Flow<EditProfileResponse> = flow {
        emit(profileApiService.updateProfile(body))
    }.flowOn(coroutineDispatcher.io)

    override fun withdrawDetails(): Flow<WithdrawDetailResponseBody> = flow {
        emit(profileApiService.getWithdrawInfo())
    }.flowOn(coroutineDispatcher.io)

    override fun withdrawCoins(requestBody: WithdrawRequestBody): Flow<WithdrawcoinResponseBody> = flow {
        emit(profileApiService.requestWithdrawal(requestBody))
    }.flowOn(coroutineDispatcher.io)

    companion object {
        // LedgerPagingSource does not read loadSize, so the server fixes the actual page length.
        // This value mainly sets the default prefetch distance.
        const val REQUESTED_PAGE_SIZE = 20
    }
}
