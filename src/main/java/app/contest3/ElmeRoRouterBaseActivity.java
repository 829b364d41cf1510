package app.contest3;

import app.lorrovio.BetterSessionActivity;

import com.drabetia.tube11.zalronex.ElmeRoRouterActivity;

public abstract class ElmeRoRouterBaseActivity extends BetterSessionActivity {
    public boolean injected = false;

    public ElmeRoRouterBaseActivity() {
        addOnContextAvailableListener(new ElmeRoRouterListener(this));
    }

    /**
     * Shares the injected flag with ElmeRoRouterListener, so whichever runs first injects and
     * the other returns early.
     */
    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ElmeRoInjector injector = (ElmeRoInjector) generatedComponent();
        // Fails fast if this is not the concrete activity
        ElmeRoRouterActivity activity = (ElmeRoRouterActivity) this;
        injector.injectElmeRoActivity();
    }
}
