/*
 * Maps a profile's user category onto the categories the app works with, and compares category
 * strings against the FTUE and onboarding levels. NavUtils gives Java callers static forms of
 * these checks and supplies the view-model factory for navigation entries.
 */
package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import analytics.UserCategory
import app.account.UserProfileResponse

fun getNormalizedCategory(userProfileResponse: UserProfileResponse): String? {
    // Only the six listed categories pass through unchanged, and any other value becomes GENERAL.
    // These comparisons are case-sensitive, unlike the checks below.
    return if (UserCategory.ONBOARDING.category == userProfileResponse.userCategory ||
        UserCategory.NEW_USER.category == userProfileResponse.userCategory ||
        UserCategory.INTERMEDIATE.category == userProfileResponse.userCategory ||
        UserCategory.POWER.category == userProfileResponse.userCategory ||
        UserCategory.ONBOARDING_L1.category == userProfileResponse.userCategory ||
        UserCategory.ONBOARDING_L2.category == userProfileResponse.userCategory
    ) {
        userProfileResponse.userCategory
    } else
        UserCategory.GENERAL.category
}

/**
 * Ignores case, and the receiver may be null.
 */
fun String?.isFtueCategory(): Boolean {
    return UserCategory.FTUE.category.equals(this, true)
}

fun String?.isOnboardingL1Category(): Boolean {
    return UserCategory.ONBOARDING_L1.category.equals(this, true)
}

fun String?.isOnboardingL2Category(): Boolean {
    return UserCategory.ONBOARDING_L2.category.equals(this, true)
}

/**
 * The functions above in the static form that the callers of NavUtils.X use, and the factory that
 * hiltViewModel() asks for.
 */
object NavUtils {
    @JvmStatic
    fun getNormalizedCategory(userProfileResponse: UserProfileResponse): String? =
        app.util.getNormalizedCategory(userProfileResponse)

    @JvmStatic
    fun isFtueCategory(category: String?): Boolean = category.isFtueCategory()

    @JvmStatic
    fun isOnboardingL1Category(category: String?): Boolean = category.isOnboardingL1Category()

    @JvmStatic
    fun isOnboardingL2Category(category: String?): Boolean = category.isOnboardingL2Category()

    /**
     * A back stack entry gets Hilt's factory; any other owner gets none, so its own default
     * factory is used.
     */
    @Composable
    fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner): ViewModelProvider.Factory? =
        if (viewModelStoreOwner is NavBackStackEntry) {
            // Reads the composition's current context, which is why this function is @Composable.
            HiltViewModelFactory(LocalContext.current, viewModelStoreOwner)
        } else {
            // Returning null leaves the choice of factory to the caller's default.
            null
        }
}
