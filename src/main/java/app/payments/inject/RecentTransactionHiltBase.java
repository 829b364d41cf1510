/*
 * Base activity whose constructor adds a context-available listener, so inject runs once the
 * activity has a context. The injected flag makes any second call a no-op, and the entry point is
 * cast from generatedComponent's result.
 */
package app.payments.inject;

import com.drabetia.payments.ui.RecentTransactionActivity;

import app.lorrovio.BetterSessionActivity;

public abstract class RecentTransactionHiltBase extends BetterSessionActivity {
    public boolean injected = false;

    public RecentTransactionHiltBase() {
        addOnContextAvailableListener(new RecentTransactionContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            RecentTransactionEntryPoint entryPoint = (RecentTransactionEntryPoint) generatedComponent();
            RecentTransactionActivity activity = (RecentTransactionActivity) this;
            entryPoint.injectRecentTransactionActivity();
        }
    }
}
