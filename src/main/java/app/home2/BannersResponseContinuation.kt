/*
 * Wraps one banner-list request in a cold flow that emits its result once collected.
 */
package app.home2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun getBannersResponse(
    homeApiService: HomeApiService
): Flow<List<com.drabetia.common.model.BannerResponse>> =
    flow {
        emit(homeApiService.getBannerList())
    }
