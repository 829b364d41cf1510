/*
 * Base activity that registers a ContextAvailableListener in its constructor and also offers
 * inject(). Both paths cast the generated component to HomeInjector and share the injected flag,
 * so the activity is injected exactly once, whichever path runs first.
 */
package app.home3;

import app.lorrovio.BetterSessionActivity;

import com.drabetia.home.bottom_tab_home.HomeContainerActivity;

public abstract class InjectableActivity extends BetterSessionActivity {
    public boolean injected = false;

    public InjectableActivity() {
        this.addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            HomeInjector homeInjector = ((HomeInjector)this.generatedComponent());
            HomeContainerActivity _activity = (HomeContainerActivity)this;
            homeInjector.injectHomeContainerActivity(_activity);
        }
    }
}
