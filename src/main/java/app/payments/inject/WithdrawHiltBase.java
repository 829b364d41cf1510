/*
 * Base activity that registers a context-available listener in its constructor so inject runs
 * once. Unlike the other bases, it passes itself to the entry point.
 */
package app.payments.inject;

import com.drabetia.payments.ui.WithdrawEarningsActivity;

import app.lorrovio.BetterSessionActivity;

public abstract class WithdrawHiltBase extends BetterSessionActivity {
    public boolean injected = false;

    public WithdrawHiltBase() {
        addOnContextAvailableListener(new WithdrawContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            payments.WithdrawEarningsEntryPoint entryPoint = (payments.WithdrawEarningsEntryPoint) generatedComponent();
            entryPoint.injectWithdrawEarningsActivity((WithdrawEarningsActivity) this);
        }
    }
}
