/*
 * Callback that receives a HomeContainerFragment through bindFragment.
 */
package app.home3;

import com.drabetia.home.bottom_tab_home.HomeContainerFragment;

public interface HomeContainerCallback {
    void bindFragment(HomeContainerFragment fragment);
}
