/*
 * concatThree joins three strings with +, so a null argument becomes "null". newFlow creates a
 * state flow that starts at UiState.Loading, cast without a check to the caller's type.
 */
package app.home;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import result.UiState;

public final class TextAndFlowUtil {
    public static String concatThree(String value, String value2, String value3) {
        return value + value2 + value3;
    }
    @SuppressWarnings("unchecked")
    public static <T> MutableStateFlow<T> newFlow() {
        return (MutableStateFlow<T>) StateFlowKt.MutableStateFlow(new UiState.Loading<>());
    }
}
