/*
 * Replaces the state flow's current value with a new UiState.Loading.
 */
package app.home;

import result.UiState;

public final class EmptyStateSetter {
    public static void setEmptyState(kotlinx.coroutines.flow.MutableStateFlow liveData) {
        liveData.setValue(new UiState.Loading<>());
    }
}
