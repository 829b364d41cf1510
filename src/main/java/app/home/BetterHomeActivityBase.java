/*
 * Base for the home activity; it runs dependency injection once. Injection may start from the
 * context listener added in the constructor or from inject(); whichever runs first sets injected,
 * and the other then does nothing.
 */
package app.home;

import app.lorrovio.BetterSessionActivity;

import com.drabetia.betterhome.ui.BetterHomeActivity;

public abstract class BetterHomeActivityBase extends BetterSessionActivity {
    public boolean injected = false;

    public BetterHomeActivityBase() {
        addOnContextAvailableListener(new BetterHomeContextListener(this));
    }
    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((BetterHomeInjector) generatedComponent()).injectBetterHomeActivity((BetterHomeActivity) this);
    }
}
