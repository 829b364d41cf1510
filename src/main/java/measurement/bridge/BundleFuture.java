/*
 * Passes one Bundle from a binder callback to a waiting thread under result's monitor; setResult
 * stores it and sets received before notifying, and awaitResult waits only if nothing arrived, so
 * an early result is never missed.
 */
package measurement.bridge;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleFuture extends AbstractBundleCallbackStub {
    public final AtomicReference result = new AtomicReference();
    public boolean received;

    /**
     * Value under key "r" cast to clazz; a null bundle or missing key gives null, and a wrong type
     * is logged under "AM" and rethrown.
     */
    public static final Object extractTypedValue(Bundle bundle, Class clazz) {
        if (bundle != null) {
            Object obj = bundle.get("r");
            if (obj != null) {
                try {
                    return clazz.cast(obj);
                } catch (ClassCastException e) {
                    Log.w("AM", String.format("Unexpected object type. Expected, Received: %s, %s", clazz.getCanonicalName(), obj.getClass().getCanonicalName()), e);
                    throw e;
                }
            }
        }
        return null;
    }

    public final void setResult(Bundle bundle) {
        synchronized (result) {
            try {
                result.set(bundle);
                received = true;
            } finally {
                // notify sits in finally so a waiter wakes even if storing throws; it wakes only
                // one waiter.
                result.notify();
            }
        }
    }

    public final Bundle awaitResult(long timeoutMillis) {
        synchronized (result) {
            if (!received) {
                try {
                    // Waits once; after a timeout the still-empty result returns null, and
                    // Object.wait treats 0 as no timeout.
                    result.wait(timeoutMillis);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            return (Bundle) result.get();
        }
    }

    public final String awaitStringResult(long timeoutMillis) {
        return (String) extractTypedValue(awaitResult(timeoutMillis), String.class);
    }
}
