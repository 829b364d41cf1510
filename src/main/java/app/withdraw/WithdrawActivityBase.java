/*
 * Base for the withdraw activity that has its generated component inject dependencies once. The
 * constructor registers a WithdrawInjector for when the context becomes available, and inject()
 * can also run directly. Both paths check and set the same injected flag first, so only the first
 * one to run injects.
 */
package app.withdraw;

import com.drabetia.profile.withdraw.WithdrawActivity;

import app.lorrovio.BetterSessionActivity;

public abstract class WithdrawActivityBase extends BetterSessionActivity {
    public boolean injected = false;

    public WithdrawActivityBase() {
        addOnContextAvailableListener(new WithdrawInjector(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            withdraw.WithdrawEntryPoint entryPoint = (withdraw.WithdrawEntryPoint) generatedComponent();
            WithdrawActivity activity = (WithdrawActivity) this;
            entryPoint.injectWithdrawActivity();
        }
    }

}
