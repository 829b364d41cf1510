/*
 * Base activity that registers a context-available listener in its constructor so inject runs once
 * a context exists. The injected flag prevents repeat injection.
 */
package app.payments.inject;

import com.drabetia.payments.ui.WalletActivity;

import app.lorrovio.BetterSessionActivity;

public abstract class WalletHiltBase extends BetterSessionActivity {
    public boolean injected = false;

    public WalletHiltBase() {
        addOnContextAvailableListener(new WalletContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            WalletEntryPoint entryPoint = (WalletEntryPoint) generatedComponent();
            WalletActivity activity = (WalletActivity) this;
            entryPoint.injectWalletActivity();
        }
    }
}
