/*
 * Injects the DeeplinkNavigationActivity passed in, through whatever type implements this
 * interface.
 */
package deeplink;

import com.drabetia.deeplinkengine.DeeplinkNavigationActivity;

public interface DeeplinkNavigationInjector {
    void injectDeeplinkNavigationActivity(DeeplinkNavigationActivity deeplinkNavigationActivity);
}
