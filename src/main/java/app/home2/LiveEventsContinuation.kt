/*
 * Wraps one live-events request in a cold flow that emits its result.
 */
package app.home2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun liveEventsResponse(
    homeApiService: HomeApiService
): Flow<List<opinion.models.LiveEvents>> =
    flow {
        emit(homeApiService.getLiveList())
    }
