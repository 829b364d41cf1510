/*
 * Draws the profile body only when the profile, wallet and transaction-history states are all
 * Success; until then it emits nothing. It takes the profile data from the success state, may call
 * onBackPress, and passes the layout work to ScreenContent inside a ConstraintLayout that fills
 * the width and height.
 */
package app.profile.ui

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.paging.PagingData
import app.account.UserProfileResponse
import com.drabetia.profile.details.ProfileActivityViewModel
import app.account.WalletsResponse
import result.UiState as ViewState
import kotlinx.coroutines.flow.Flow
import id.wallet.TransactionHistoryItem

@Composable
fun BetterScaffoldContent(
    userProfileState: State<ViewState<UserProfileResponse>>,
    walletState: State<ViewState<WalletsResponse>>,
    transactionHistoryState: State<ViewState<Flow<PagingData<TransactionHistoryItem>>>>,
    viewModel: ProfileActivityViewModel,
    onBackPress: () -> Unit,
    activity: Activity
) {
    if (userProfileState.value is ViewState.Success &&
            walletState.value is ViewState.Success &&
            transactionHistoryState.value is ViewState.Success
    ) {
        val userProfile = (userProfileState.value as ViewState.Success<UserProfileResponse>).data
        // When the profile has no dob and the view model's in-progress flag is true, back is
        // called and the flag is set to false, so later recompositions skip this branch.
        if (userProfile.dob == null &&
                viewModel.isTransactionInProgress.value == true) {
            onBackPress.invoke()
            viewModel.isTransactionInProgress.value = false
        }
        ConstraintLayout(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            ScreenContent(this, onBackPress, viewModel, userProfile, activity)
        }
    }
}
