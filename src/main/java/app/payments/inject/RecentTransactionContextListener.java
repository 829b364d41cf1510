/*
 * Forwards the activity's context-available callback to its host's inject method, so injection
 * runs while the host is being created.
 */
package app.payments.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RecentTransactionContextListener implements OnContextAvailableListener {

    public final RecentTransactionHiltBase host;
    public RecentTransactionContextListener(RecentTransactionHiltBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        host.inject();
    }
}
