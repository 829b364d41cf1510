package liveevents;

/**
 * Injects a live events list page.
 */
public interface LiveEventsFragmentInjector {
    void injectLiveEventsFragment(app.liveevents.LiveEventsTabFragment liveEventsFragment);
}
