package base;

import app.lorrovio.BetterSessionActivity;

import createteam.CreateTeamInjector;

/**
 * Hilt's base of CreateTeamActivity: injects the activity once its component is available.
 */
public abstract class CreateTeamBaseActivity extends BetterSessionActivity {
    public boolean injected = false;

    @Override
    public final void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ((CreateTeamInjector) generatedComponent()).injectCreateTeamActivity();
    }
}
