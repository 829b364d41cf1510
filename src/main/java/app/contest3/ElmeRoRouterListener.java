/*
 * Runs one-time injection for an ElmeRoRouterBaseActivity once a context becomes available; the
 * base activity registers it in its constructor. It shares the owner's injected flag with the
 * owner's inject method, so whichever runs first calls injectElmeRoActivity and the other returns.
 */
package app.contest3;

import android.content.Context;

import com.drabetia.tube11.zalronex.ElmeRoRouterActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ElmeRoRouterListener implements OnContextAvailableListener {
    public final ElmeRoRouterBaseActivity owner;

    public ElmeRoRouterListener(ElmeRoRouterBaseActivity elmeRoRouterBaseActivity) {
        this.owner = elmeRoRouterBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ElmeRoRouterBaseActivity elmeRoRouterBaseActivity = this.owner;
        if (elmeRoRouterBaseActivity.injected) {
            return;
        }
        elmeRoRouterBaseActivity.injected = true;
        ElmeRoInjector injector = (ElmeRoInjector) elmeRoRouterBaseActivity.generatedComponent();
        // Fails fast if the owner is not the concrete activity
        ElmeRoRouterActivity activity = (ElmeRoRouterActivity) elmeRoRouterBaseActivity;
        injector.injectElmeRoActivity();
    }
}
