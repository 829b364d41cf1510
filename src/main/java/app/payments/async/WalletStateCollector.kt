/*
 * For each profile response, sets the referral code on user, with a null code becoming an empty
 * string. It then passes that same user object to copyFrom inside the authHandler scope.
 */
package app.payments.async

import app.account.UserProfileResponse
import com.drabetia.payments.ui.viewmodel.WalletViewModel
import kotlinx.coroutines.flow.FlowCollector

class WalletStateCollector(
    private val viewModel: WalletViewModel
) : FlowCollector<UserProfileResponse> {
    override suspend fun emit(value: UserProfileResponse) {
        with(viewModel) {
            authHandler.apply {
                user.apply {
                    setReferralCode(value.referralCode.orEmpty())
                }.also {
                    copyFrom(it)
                }
            }
        }
    }
}
