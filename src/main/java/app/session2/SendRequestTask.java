/*
 * Deferred task that, once its endpoint is resolved, either fails its listener with the resolution
 * error text or calls SessionManager.sendRequest with the resolved host and path plus its own
 * params and headers.
 */
package app.session2;

import app.monitor.ResultCallback;

import com.shield.android.ShieldException;

import java.util.HashMap;

import app.common.AsyncCallable;

public final class SendRequestTask extends AsyncCallable {
    public final SessionManager manager;
    public final ResultCallback listener;
    /**
     * This field shadows AsyncCallable.path: this.path is the params value for sendRequest, and
     * super.path is the endpoint path set by the result callback.
     */
    public final String path;
    public final HashMap headers;

    public SendRequestTask(SessionManager manager, ResultCallback resultCallback, String path,
                           HashMap headers) {
        this.manager = manager;
        this.listener = resultCallback;
        this.path = path;
        this.headers = headers;
    }

    @Override
    public final Object call() throws Exception {
        // An error from endpoint resolution is reported instead of sending.
        if (this.error != null && this.error.length() > 0) {
            // A non-empty error means resolution failed; a null or empty error lets the send go
            // ahead.
            ShieldException exception = ShieldException.c(new Throwable(this.error));
            listener.onFailure(exception);
        } else {
            SessionManager.sendRequest(manager, host, super.path, this.path, this.headers,
                    this.listener);
        }
        return null;
    }
}
