/*
 * Base activity whose constructor registers a listener so that inject runs once a context exists.
 * The injected flag makes later calls no-ops; the entry point is fetched through
 * generatedComponent.
 */
package app.payments.inject;

import com.drabetia.payments.ui.ManagePaymentsActivity;

import app.lorrovio.BetterSessionActivity;

public abstract class ManagePaymentsHiltBase extends BetterSessionActivity {
    public boolean injected = false;

    public ManagePaymentsHiltBase() {
        addOnContextAvailableListener(new ManagePaymentsContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ManagePaymentsEntryPoint entryPoint = (ManagePaymentsEntryPoint) generatedComponent();
            ManagePaymentsActivity activity = (ManagePaymentsActivity) this;
            entryPoint.injectManagePaymentsActivity();
        }
    }
}
