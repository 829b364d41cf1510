/*
 * Injects the home activity when its context becomes available, unless injected is already true.
 * It repeats inject()'s check and flag update directly on the activity's fields, so both paths
 * share one flag.
 */
package app.home;

import android.content.Context;

import com.drabetia.betterhome.ui.BetterHomeActivity;

public final class BetterHomeContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BetterHomeActivityBase activity;

    public BetterHomeContextListener(BetterHomeActivityBase activity) {
        this.activity = activity;
    }
    @Override
    public final void onContextAvailable(Context context) {
        if (this.activity.injected == false) {
            this.activity.injected = true;
            ((BetterHomeInjector) this.activity.generatedComponent()).injectBetterHomeActivity((BetterHomeActivity) this.activity);
        }
    }
}
