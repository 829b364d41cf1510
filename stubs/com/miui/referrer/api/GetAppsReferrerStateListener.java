// Stand-in for a store's install-referrer library that the served attribution SDK links against (no
// registry serves it): the listener type alone. Its client isn't here, so the SDK finds no such store.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
