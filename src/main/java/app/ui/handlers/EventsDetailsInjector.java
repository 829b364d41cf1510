/*
 * The single method through which the generated component injects an EventsDetailsActivity.
 */
package app.ui.handlers;

import com.drabetia.events.details.EventsDetailsActivity;

public interface EventsDetailsInjector {
    void injectEventsDetailsActivity(EventsDetailsActivity activity);
}
