/*
 * Cold flow emitting one default spin-wheel request, with no arguments passed.
 */
package app.home2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun getSpinWheelApi(
    homeApiService: HomeApiService
): Flow<com.drabetia.common.model.SpinWheelResponseModel> =
    flow {
        emit(homeApiService.getSpinWheelDefault())
    }
