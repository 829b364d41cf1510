/*
 * Cold flow emitting one spin-wheel request, sent with isOnboardingL1 true and the activity type's
 * enum name as instrumentType.
 */
package app.home2

import app.account.ActivityType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun getSpinTheWheelOnLowBalanceApi(
    homeApiService: HomeApiService,
    restrictOnLowBalance: ActivityType
): Flow<com.drabetia.common.model.SpinWheelResponseModel> =
    flow {
        emit(homeApiService.getSpinWheel(isOnboardingL1 = true, instrumentType = restrictOnLowBalance.name))
    }
