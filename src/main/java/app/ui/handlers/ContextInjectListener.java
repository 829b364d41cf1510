/*
 * Injects an InjectableEventsActivity once its context becomes available; the activity's
 * constructor registers this listener, and it shares the injected flag with the activity's
 * inject().
 */
package app.ui.handlers;

import android.content.Context;

import com.drabetia.events.details.EventsDetailsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextInjectListener implements OnContextAvailableListener {
    public final InjectableEventsActivity activity;

    public ContextInjectListener(final InjectableEventsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        final InjectableEventsActivity activity = this.activity;
        // Whichever of this callback or inject() runs first performs the injection, and the other
        // then sees the flag set.
        if (!activity.injected) {
            activity.injected = true;
            ((EventsDetailsInjector)activity.generatedComponent()).injectEventsDetailsActivity((EventsDetailsActivity)activity);
        }
    }
}
