/*
 * Deferred task that, once its host and path have been filled in, passes them to
 * SessionManager.configureEventReporter with the stored fallback flag and a null result callback.
 */
package app.session2;

import app.common.AsyncCallable;

public final class ConfigureFallbackTask extends AsyncCallable {
    public final SessionManager manager;
    public final boolean fallbackMode;

    public ConfigureFallbackTask(SessionManager manager, boolean fallbackMode) {
        this.manager = manager;
        this.fallbackMode = fallbackMode;
    }

    @Override
    public final Object call() throws Exception {
        SessionManager.configureEventReporter(manager, host, path, fallbackMode, null);
        return null;
    }
}
