/*
 * Calls its host's inject when the activity's context becomes available, so injection runs during
 * the host's creation.
 */
package app.payments.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PaymentMethodContextListener implements OnContextAvailableListener {

    public final PaymentMethodHiltBase host;
    public PaymentMethodContextListener(PaymentMethodHiltBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        host.inject();
    }
}
