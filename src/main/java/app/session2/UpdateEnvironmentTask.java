/*
 * Deferred task that reports the resolved endpoint to the session's ReportTracker. It copies its
 * host and path onto the tracker, sets the tracker's fallback field to 1 or 0 from its flag, and
 * posts the tracker through the API client without a callback. Failures are logged, not rethrown.
 */
package app.session2;

import java.util.Objects;

import app.network2.ReportTracker;

import app.logging.Logger;

import app.common.AsyncCallable;

public final class UpdateEnvironmentTask extends AsyncCallable {
    public final SessionManager manager;
    public final boolean fallback;

    public UpdateEnvironmentTask(SessionManager manager, boolean fallback) {
        this.manager = manager;
        this.fallback = fallback;
    }

    @Override
    public final Object call() throws Exception {
        String code = host;
        String hash = path;
        SessionManager manager = this.manager;
        boolean tags = this.fallback;
        // This check sits outside the try block, so a null manager throws to the caller instead of
        // being logged.
        Objects.requireNonNull(manager);
        try {
            manager.getTracker().host = code;
            manager.getTracker().path = hash;
            ReportTracker tracker = manager.getTracker();
            if (tags) {
                tracker.fallback = 1;
            } else {
                tracker.fallback = 0;
            }
            // The tracker is fetched from the manager on each access, so all three writes land on
            // the same cached instance that is posted here.
            manager.getApiClient().post(manager.getTracker());
        } catch (Exception e) {
            Logger.getInstance().report(e);
        }
        return null;
    }
}
