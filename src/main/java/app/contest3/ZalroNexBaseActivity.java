package app.contest3;

import app.lorrovio.BetterSessionActivity;

import com.drabetia.tube11.zalronex.ZalroNexActivity;

public abstract class ZalroNexBaseActivity extends BetterSessionActivity {
    public boolean injected = false;

    public ZalroNexBaseActivity() {
        addOnContextAvailableListener(new ZalroNexListener(this));
    }

    /**
     * Shares the injected flag with ZalroNexListener, so whichever runs first injects and
     * the other returns early.
     */
    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ZalroNexInjector injector = (ZalroNexInjector) generatedComponent();
        // Fails fast if this is not the concrete activity
        ZalroNexActivity activity = (ZalroNexActivity) this;
        injector.injectZalroNexActivity();
    }
}
