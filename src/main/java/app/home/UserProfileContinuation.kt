/*
 * Collects account data from the home use case, copies it into the view model's user object and
 * then marks refreshState as content. isPollVisible is updated on every emission, but the rest is
 * copied only when the emission has both a balance and a category. Any exception is wrapped in
 * ApiException2 and posted to refreshState as a BetterError.
 */
package app.home

import analytics.UserCategory
import app.user.balance
import app.user.dob
import app.user.email
import app.user.phone
import app.user.referralCode
import app.user.registrationDate
import app.user.userCategory
import app.user.userClassification
import app.error.ApiException2
import result.UiState
import com.drabetia.betterhome.ui.HomeActivityBetterViewModel
import com.drabetia.template.BetterError

suspend fun fetchUserProfile(viewModel: HomeActivityBetterViewModel) {
    try {
        viewModel.homeUseCase.getAccount().collect { data ->
            viewModel.isPollVisible = data.isPollVisible
            val balance = data.balance
            val category = data.userCategory
            // An emission without a balance or a category leaves the user data and refreshState
            // unchanged.
            if (balance != null && category != null) {
                viewModel.user.setName(data.name ?: "")
                viewModel.user.dob = data.dob ?: ""
                viewModel.user.email = data.email ?: ""
                viewModel.user.phone = data.phone ?: ""
                viewModel.user.balance = balance
                viewModel.user.setState(data.state ?: "")
                // Classifications are stored as a JSON string made by the view model's Gson
                // instance.
                viewModel.user.userClassification =
                    viewModel.gson.toJson(data.userClassifications)
                viewModel.user.setTaskStreakAttached(data.isStreakAttached ?: false)
                viewModel.user.referralCode = data.referralCode ?: ""
                // The registration date is written only while none is stored, so later emissions
                // never overwrite it.
                if (viewModel.user.registrationDate.isEmpty()) {
                    viewModel.user.registrationDate = data.registrationDate ?: ""
                }
                // Any category other than these six known ones is stored as GENERAL. For example,
                // an unrecognised category string becomes UserCategory.GENERAL.category, while
                // POWER is kept as it is.
                if (category != UserCategory.ONBOARDING.category &&
                    category != UserCategory.ONBOARDING_L1.category &&
                    category != UserCategory.ONBOARDING_L2.category &&
                    category != UserCategory.FTUE.category &&
                    category != UserCategory.INTERMEDIATE.category &&
                    category != UserCategory.POWER.category
                ) {
                    viewModel.user.userCategory = UserCategory.GENERAL.category
                } else {
                    viewModel.user.userCategory = category
                }
                viewModel.refreshState.value = UiState.Content(true)
            }
        }
    } catch (e: Exception) {
        val exception = ApiException2(e)
        ErrorLiveDataUtil.postError(
            BetterError(
                exception.userMessage,
                exception.errorCode,
                exception.title
            ),
            viewModel.refreshState
        )
    }
}
