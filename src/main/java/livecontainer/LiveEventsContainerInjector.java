/*
 * BaseLiveEventsFragment casts its generated component to this type and calls it once per
 * instance.
 */
package livecontainer;

import com.drabetia.home.bottom_tab_live_events.LiveEventsContainerFragment;

/**
 * Injects the live events tab.
 */
public interface LiveEventsContainerInjector {
    void injectLiveEventsContainerFragment(LiveEventsContainerFragment liveEventsContainerFragment);
}
