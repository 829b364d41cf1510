/*
 * Deferred task that passes its resolved host and path to SessionManager.configureEventReporter
 * together with a result listener; the only constructor fixes the fallback flag to false, so this
 * task always configures the non-fallback path.
 */
package app.session2;

import app.monitor.ResultCallback;

import app.common.AsyncCallable;

public final class ConfigureTask extends AsyncCallable {
    public final SessionManager manager;
    public final boolean fallbackMode;
    public final ResultCallback listener;

    public ConfigureTask(SessionManager manager, ResultCallback resultCallback) {
        this.manager = manager;
        this.listener = resultCallback;
        this.fallbackMode = false;
    }

    @Override
    public final Object call() throws Exception {
        SessionManager.configureEventReporter(manager, host, path, fallbackMode, listener);
        return null;
    }
}
