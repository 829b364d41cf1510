package app.login;

import app.lorrovio.BetterSessionActivity;

import com.drabetia.onboarding.login.LoginActivity;

/**
 * Hilt's base of LoginActivity: injection runs once, when the context becomes available.
 */
public abstract class BaseLoginActivity extends BetterSessionActivity {
    public boolean injected = false;

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((login.LoginActivityInjector) generatedComponent()).injectLoginActivity((LoginActivity) this);
    }
}
