/*
 * Runs one-time injection for a ZalroNexBaseActivity once a context becomes available, registered
 * by that activity's constructor. It shares the owner's injected flag with inject, so whichever
 * runs first calls injectZalroNexActivity and the other returns.
 */
package app.contest3;

import android.content.Context;

import com.drabetia.tube11.zalronex.ZalroNexActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ZalroNexListener implements OnContextAvailableListener {
    public final ZalroNexBaseActivity owner;

    public ZalroNexListener(ZalroNexBaseActivity zalroNexBaseActivity) {
        this.owner = zalroNexBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ZalroNexBaseActivity zalroNexBaseActivity = this.owner;
        if (zalroNexBaseActivity.injected) {
            return;
        }
        zalroNexBaseActivity.injected = true;
        ZalroNexInjector injector = (ZalroNexInjector) zalroNexBaseActivity.generatedComponent();
        // Fails fast if the owner is not the concrete activity
        ZalroNexActivity activity = (ZalroNexActivity) zalroNexBaseActivity;
        injector.injectZalroNexActivity();
    }
}
