/*
 * Calls its host's inject when the activity's context becomes available, so injection happens
 * during creation.
 */
package app.payments.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class WithdrawContextListener implements OnContextAvailableListener {

    public final WithdrawHiltBase host;

    public WithdrawContextListener(WithdrawHiltBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        host.inject();
    }
}
