package utils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The read-only view of a view model's state, for the screen to collect. */
fun <T> MutableStateFlow<T>.getLiveData(): StateFlow<T> = asStateFlow()
