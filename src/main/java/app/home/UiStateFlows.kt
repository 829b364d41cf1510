package app.home

import kotlinx.coroutines.flow.MutableStateFlow
import result.UiState

/** A new state flow of [UiState], starting at Loading. */
fun <T> newFlow(): MutableStateFlow<UiState<T>> = MutableStateFlow(UiState.Loading())

/** Puts the flow back to Empty, so the next fetch loads again. */
fun <T> MutableStateFlow<UiState<T>>.setEmptyState() {
    value = UiState.Empty()
}

