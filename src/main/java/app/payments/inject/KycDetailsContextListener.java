/*
 * Calls its host's inject when the activity reports an available context, so injection runs during
 * the host's creation.
 */
package app.payments.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class KycDetailsContextListener implements OnContextAvailableListener {

    public final KycDetailsHiltBase host;
    public KycDetailsContextListener(KycDetailsHiltBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        host.inject();
    }
}
