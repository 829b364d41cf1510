/*
 * Base activity that registers a context-available listener in its constructor so inject runs once
 * a context exists. The injected flag prevents repeat injection.
 */
package app.payments.inject;

import com.drabetia.payments.ui.TopupActivity;

import app.lorrovio.BetterSessionActivity;

public abstract class TopupHiltBase extends BetterSessionActivity {
    public boolean injected = false;

    public TopupHiltBase() {
        addOnContextAvailableListener(new TopupContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            TopupEntryPoint entryPoint = (TopupEntryPoint) generatedComponent();
            TopupActivity activity = (TopupActivity) this;
            entryPoint.injectTopupActivity();
        }
    }
}
