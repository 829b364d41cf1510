/*
 * Contract that the activity's generated component is cast to in order to inject a
 * HomeContainerActivity.
 */
package app.home3;

import com.drabetia.home.bottom_tab_home.HomeContainerActivity;

public interface HomeInjector {
    void injectHomeContainerActivity(final HomeContainerActivity homeContainerActivity);
}
