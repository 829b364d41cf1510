/*
 * Base activity that registers a context-available listener in its constructor so that inject runs
 * once. The injected flag guards against repeat calls, and the entry point is obtained from
 * generatedComponent.
 */
package app.payments.inject;

import com.drabetia.payments.ui.PaymentMethodActivity;

import app.lorrovio.BetterSessionActivity;

public abstract class PaymentMethodHiltBase extends BetterSessionActivity {
    public boolean injected = false;

    public PaymentMethodHiltBase() {
        addOnContextAvailableListener(new PaymentMethodContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            PaymentMethodEntryPoint entryPoint = (PaymentMethodEntryPoint) generatedComponent();
            PaymentMethodActivity activity = (PaymentMethodActivity) this;
            entryPoint.injectPaymentMethodActivity();
        }
    }
}
