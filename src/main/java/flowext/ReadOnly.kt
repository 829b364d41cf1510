package flowext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The read-only view of a mutable state flow, for the UI to observe.
 */
fun <T> MutableStateFlow<T>.readOnly(): StateFlow<T> = asStateFlow()
