package app.home

import kotlinx.coroutines.flow.MutableStateFlow
import result.UiState

// The Kotlin forms of EmptyStateSetter / TextAndFlowUtil.newFlow that the view models call.

/** A new state flow that starts at Loading. */
fun <T> emptyStateFlow(): MutableStateFlow<UiState<T>> = TextAndFlowUtil.newFlow()

fun <T> newFlow(): MutableStateFlow<UiState<T>> = emptyStateFlow()

/** Puts the flow back to Loading. */
fun <T> MutableStateFlow<UiState<T>>.setEmptyState() = EmptyStateSetter.setEmptyState(this)

object StateFlowFactory {
    fun <T> create(): MutableStateFlow<UiState<T>> = emptyStateFlow()
}

object StateFlowReset {
    fun <T> reset(flow: MutableStateFlow<UiState<T>>) = flow.setEmptyState()
}
