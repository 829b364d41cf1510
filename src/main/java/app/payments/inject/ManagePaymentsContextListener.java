/*
 * Calls its host's inject as soon as the activity reports an available context, so injection
 * happens during creation.
 */
package app.payments.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ManagePaymentsContextListener implements OnContextAvailableListener {

    public final ManagePaymentsHiltBase host;
    public ManagePaymentsContextListener(ManagePaymentsHiltBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        host.inject();
    }
}
