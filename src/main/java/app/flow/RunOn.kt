package app.flow

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Runs the upstream of this flow on the given dispatcher.
 */
fun <T> Flow<T>.runOn(dispatcher: CoroutineDispatcher): Flow<T> = flowOn(dispatcher)
