package missionsui;

import app.lorrovio.BetterSessionActivity;

import missions.MissionsInjector;

/**
 * Hilt's base of MissionsActivity: injects through the activity component once a context is
 * available.
 */
public abstract class MissionsBaseActivity extends BetterSessionActivity {
    public boolean injected = false;

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MissionsInjector) generatedComponent()).injectMissionsActivity();
    }
}
