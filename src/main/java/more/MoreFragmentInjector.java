package more;

import com.drabetia.home.bottom_tab_more.MoreFragment;

/**
 * Injects the More tab.
 */
public interface MoreFragmentInjector {
    void injectMoreFragment(MoreFragment moreFragment);
}
