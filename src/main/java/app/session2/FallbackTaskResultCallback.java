/*
 * Adapter that feeds an endpoint resolution result into a deferred AsyncCallable and then runs it.
 * Success copies the pair's first and second values into the task's host and path; a null pair
 * leaves them unchanged. Failure records error text on the task instead. The task runs in both
 * cases and decides for itself whether to report the error or proceed.
 */
package app.session2;

import android.util.Pair;

import app.monitor.ResultCallback;

import com.shield.android.ShieldException;

import app.common.AsyncCallable;

public final class FallbackTaskResultCallback implements ResultCallback {
    public final AsyncCallable task;

    @Override
    public final void onSuccess(Object resultObject) {
        Pair resultPair = (Pair) resultObject;
        try {
            if (resultPair != null) {
                task.host = (String) resultPair.first;
                task.path = (String) resultPair.second;
            }
            task.call();
        } catch (Exception e) {
        }
    }

    public FallbackTaskResultCallback(AsyncCallable callable) {
        this.task = callable;
    }

    @Override
    public final void onFailure(ShieldException exception) {
        try {
            String errorMessage = "Unkown error";
            if (exception != null) {
                errorMessage = exception.m + ": " + exception.n;
            }
            task.error = errorMessage;
            task.call();
        } catch (Exception e) {
        }
    }
}
