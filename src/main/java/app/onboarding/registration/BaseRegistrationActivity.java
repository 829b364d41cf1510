package app.onboarding.registration;

import app.lorrovio.BetterSessionActivity;

import com.drabetia.onboarding.registration.RegistrationActivity;

/**
 * Hilt's base of RegistrationActivity: injection runs once, when the context becomes available.
 */
public abstract class BaseRegistrationActivity extends BetterSessionActivity {
    public boolean injected = false;

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((registration.RegistrationActivityInjector) generatedComponent()).injectRegistrationActivity((RegistrationActivity) this);
    }
}
