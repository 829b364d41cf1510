/*
 * Base for the drawer activity; it injects once. Injection may start from the context listener
 * added in the constructor or from inject(); the first to run sets injected, so the other does
 * nothing.
 */
package app.home;

import app.lorrovio.BetterSessionActivity;

import com.drabetia.betterhome.ui.DrawerActivity;

public abstract class DrawerActivityBase extends BetterSessionActivity {
    public boolean injected = false;

    public DrawerActivityBase() {
        addOnContextAvailableListener(new DrawerContextListener(this));
    }
    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((DrawerActivityInjector) generatedComponent()).injectDrawerActivity((DrawerActivity) this);
    }
}
