package app.home;

import java.util.Timer;

public final class MapFactory {
    /**
     * A new timer with its own background thread for the caller to schedule on.
     */
    public static Timer timer() {
        return new Timer();
    }
}
