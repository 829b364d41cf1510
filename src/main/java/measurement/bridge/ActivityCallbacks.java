/*
 * Forwards Application activity lifecycle events to a ServiceHost by submitting one task per
 * event, each built from this listener and the Activity. Resume and destroy share
 * ActivityEventTask with kinds 0 and 1, and stop uses MultiEventTask. Only saving instance state
 * waits for an answer: it blocks the calling thread for up to 50 ms on a BundleFuture and merges
 * any Bundle it gets into outState.
 */
package measurement.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ServiceHost host;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        host.submit(new ActivityCreatedTask(this, bundle, activity));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        host.submit(new ActivityEventTask(this, activity, 1));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        host.submit(new ActivityPausedTask(this, activity));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        host.submit(new ActivityEventTask(this, activity, 0));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        BundleFuture future = new BundleFuture();
        host.submit(new FragmentComponent(this, activity, future));
        // On timeout or interrupt the future yields null and outState is left untouched.
        Bundle bundle = future.awaitResult(50);
        if (bundle != null) {
            outState.putAll(bundle);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        host.submit(new ActivityStartedTask(this, activity));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        host.submit(new MultiEventTask(this, activity));
    }

    public ActivityCallbacks(ServiceHost host) {
        this.host = host;
    }
}
