package app.flow

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

/** The value once typing pauses for 300 ms (the search field's autosuggest trigger). */
@OptIn(FlowPreview::class)
fun <T> Flow<T>.debounced(): Flow<T> = debounce(300L)
