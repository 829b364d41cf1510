/*
 * Wraps the given error in UiState.Error and sets it as the state flow's current value.
 */
package app.home;

import result.UiState;

import com.drabetia.template.BetterError;

public final class ErrorLiveDataUtil {
    public static void postError(BetterError error, kotlinx.coroutines.flow.MutableStateFlow liveData) {
        liveData.setValue(new UiState.Error<>(error));
    }
}
