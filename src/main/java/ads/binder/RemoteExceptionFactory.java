/*
 * Logs an error and builds a RemoteException for the caller to throw.
 */
package ads.binder;

import android.os.RemoteException;

public final class RemoteExceptionFactory {
    public static RemoteException createRemoteException(String message, Throwable cause) {
        AdLog.error(message, cause);
        // The new exception carries neither the message nor the cause; those go only to the log.
        return new RemoteException();
    }
}
