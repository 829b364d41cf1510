/*
 * Cold flow that emits the single winning-card response once collected.
 */
package app.home2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun getWinningCard(
    homeApiService: HomeApiService
): Flow<winning.model.WinningCardResponse> =
    flow {
        emit(homeApiService.getWinningCard())
    }
