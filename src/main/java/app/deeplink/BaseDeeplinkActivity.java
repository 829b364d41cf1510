package app.deeplink;

import app.lorrovio.BetterSessionActivity;

import com.drabetia.deeplinkengine.DeeplinkNavigationActivity;

/**
 * Hilt's base of DeeplinkNavigationActivity: injection runs once, when the context becomes available.
 */
public abstract class BaseDeeplinkActivity extends BetterSessionActivity {
    public boolean injected = false;

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((deeplink.DeeplinkNavigationInjector) generatedComponent()).injectDeeplinkNavigationActivity((DeeplinkNavigationActivity) this);
    }
}
