package app.home;

import result.UiState;

import com.drabetia.template.BetterError;

public final class ErrorLiveDataUtil {
    public static void applyValue(androidx.compose.ui.graphics.Path target, androidx.compose.ui.graphics.Path value, long duration, int interval, Object listener) {
        androidx.compose.ui.geometry.Offset.Companion companion = androidx.compose.ui.geometry.Offset.Companion;
        long nanos = h1.c_2.c;
        // target must be an i1.h_2. Any other type throws ClassCastException.
        androidx.compose.ui.graphics.AndroidPath path = (androidx.compose.ui.graphics.AndroidPath) target;
        path.n(value, nanos);
    }
    public static void postError(BetterError error, kotlinx.coroutines.flow.MutableStateFlow liveData) {
        // Each call posts a new Error state that wraps the given error.
        liveData.setValue(new UiState.Error<>(error));
    }
}
