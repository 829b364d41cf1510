package app.home;

import result.UiState;

import com.drabetia.template.BetterError;

public final class ErrorLiveDataUtil {
    public static void applyValue(i1.i0_2 target, i1.i0_2 value, long duration, int interval, Object listener) {
        h1.c_2.a_2 companion = h1.c_2.b;
        long nanos = h1.c_2.c;
        // target must be an i1.h_2. Any other type throws ClassCastException.
        i1.h_2 path = (i1.h_2) target;
        path.n(value, nanos);
    }
    public static void postError(BetterError error, zu.e1_2 liveData) {
        // Each call posts a new Error state that wraps the given error.
        liveData.setValue(new UiState.Error<>(error));
    }
}
