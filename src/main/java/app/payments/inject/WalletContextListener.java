/*
 * Calls its host's inject when the activity's context becomes available, so injection happens
 * during creation.
 */
package app.payments.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class WalletContextListener implements OnContextAvailableListener {

    public final WalletHiltBase host;
    public WalletContextListener(WalletHiltBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        host.inject();
    }
}
