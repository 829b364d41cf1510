/*
 * Base activity that registers a context-available listener in its constructor so inject runs once
 * a context exists. The injected flag turns repeat calls into no-ops, and the entry point comes
 * from generatedComponent.
 */
package app.payments.inject;

import com.drabetia.payments.ui.KYCDetailsActivity;

import app.lorrovio.BetterSessionActivity;

public abstract class KycDetailsHiltBase extends BetterSessionActivity {
    public boolean injected = false;

    public KycDetailsHiltBase() {
        addOnContextAvailableListener(new KycDetailsContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            payments.KycVerificationEntryPoint entryPoint = (payments.KycVerificationEntryPoint) generatedComponent();
            KYCDetailsActivity activity = (KYCDetailsActivity) this;
            entryPoint.injectKycVerificationActivity();
        }
    }
}
