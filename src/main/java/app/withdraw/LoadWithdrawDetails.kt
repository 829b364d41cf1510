package app.withdraw

import app.error.ApiException2 as ApiException
import com.drabetia.profile.withdraw.WithdrawViewModel

/*loadWithdrawDetails:  loads the withdraw details and publishes loading, details or error states
*/
suspend fun WithdrawViewModel.loadWithdrawDetails() {
    try {
        // Loading stays shown until the first emission or a failure.
        detailsState.value = WithdrawViewState.Loading
        profileUseCase.withdrawDetails().collect { withdrawDetailResponseBody ->
            detailsState.value = WithdrawViewState.Details(withdrawDetailResponseBody)
        }
    } catch (e: Exception) {
        // Any exception, including one thrown while collecting, becomes a DetailsError.
        detailsState.value = WithdrawViewState.DetailsError(ApiException(e))
    }
}
