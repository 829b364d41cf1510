/*
 * Result callback tied to a session holder. Success ignores the Boolean it receives. Failure posts
 * a ConfigureFallbackTask to the holder's scheduler.
 */
package app.monitor;

import com.shield.android.ShieldException;

import java.util.Objects;

import app.session2.ConfigureFallbackTask;
import app.session2.SessionManager;

public final class ShieldFailureHandler implements ResultCallback {
    public final boolean fallbackFlag;
    public final SessionHolder owner;

    @Override
    public final void onSuccess(Object obj) {
        Boolean result = (Boolean) obj;
    }

    @Override
    public final void onFailure(ShieldException shieldException) {
        SessionHolder owner = this.owner;
        boolean fallbackFlag = this.fallbackFlag;
        // The scheduler must be a SessionManager, or the cast throws. A missing scheduler fails at
        // requireNonNull. The task receives fallbackFlag, which this constructor sets to false.
        SessionManager sessionManager = (SessionManager) owner.scheduler;
        Objects.requireNonNull(sessionManager);
        sessionManager.post(new ConfigureFallbackTask(sessionManager, fallbackFlag));
    }

    public ShieldFailureHandler(SessionHolder sessionHolder) {
        this.owner = sessionHolder;
        this.fallbackFlag = false;
    }
}
