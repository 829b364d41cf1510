package app.home;

import app.api.ApiModule;
import result.UiState;

public final class TextAndFlowUtil {
    /**
     * Java string concatenation, so a null argument appears as "null".
     */
    public static String concatThree(String value, String value2, String value3) {
        return value + value2 + value3;
    }
    public static zu.q0_2 newFlow() {
        // Each call starts a new flow from a new Loading state.
        return ApiModule.provide(new UiState.Loading<>());
    }
}
