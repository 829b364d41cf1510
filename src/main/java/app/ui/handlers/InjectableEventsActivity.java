/*
 * Base activity that arranges one-time injection as EventsDetailsActivity. The constructor
 * registers a ContextInjectListener, and both that listener and inject() check and set the shared
 * injected flag before calling the generated component.
 */
package app.ui.handlers;

import com.drabetia.events.details.EventsDetailsActivity;

import app.lorrovio.BetterSessionActivity;

public abstract class InjectableEventsActivity extends BetterSessionActivity {

    // Guards against injecting the activity more than once
    public boolean injected;

    public InjectableEventsActivity() {
        injected = false;
        addOnContextAvailableListener(new ContextInjectListener(this));
    }

    @Override
    public final void inject() {
        // The cast to EventsDetailsActivity requires every concrete subclass to be one, or
        // injection throws ClassCastException.
        if (!injected) {
            injected = true;
            ((EventsDetailsInjector) generatedComponent()).injectEventsDetailsActivity((EventsDetailsActivity) this);
        }
    }
}
