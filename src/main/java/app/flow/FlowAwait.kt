package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * Suspends until the flow's first value arrives; an error in the flow is thrown here.
 */
suspend fun <T> Flow<T>.awaitFlow(): T = first()

/**
 * The read-only view that screens collect.
 */
fun <T> MutableStateFlow<T>.asEventFlow(): StateFlow<T> = asStateFlow()
