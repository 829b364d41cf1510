/*
 * Contract that generatedComponent() is cast to, in order to inject a BetterHomeActivity.
 */
package app.home;

import com.drabetia.betterhome.ui.BetterHomeActivity;

public interface BetterHomeInjector {
    void injectBetterHomeActivity(BetterHomeActivity activity);
}
