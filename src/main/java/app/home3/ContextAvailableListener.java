/*
 * Runs one-time dependency injection for the home activity when its context becomes available, by
 * casting the activity's generated component to HomeInjector. The activity's injected flag is
 * shared with InjectableActivity.inject, so only one of the two paths injects.
 */
package app.home3;

import android.content.Context;

import com.drabetia.home.bottom_tab_home.HomeContainerActivity;

/** Injects the home activity as soon as its context becomes available. */
public final class ContextAvailableListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final InjectableActivity activity;

    public ContextAvailableListener(final InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity activity = this.activity;
        // The flag is set before injecting, so any later call through either path skips.
        if (!activity.injected) {
            activity.injected = true;
            HomeInjector homeInjector = ((HomeInjector)activity.generatedComponent());
            HomeContainerActivity _activity = (HomeContainerActivity)activity;
            homeInjector.injectHomeContainerActivity(_activity);
        }
    }
}
