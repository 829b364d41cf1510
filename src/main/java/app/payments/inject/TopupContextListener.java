/*
 * Calls its host's inject when the activity's context becomes available, so injection happens
 * during creation.
 */
package app.payments.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class TopupContextListener implements OnContextAvailableListener {

    public final TopupHiltBase host;
    public TopupContextListener(TopupHiltBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        host.inject();
    }
}
