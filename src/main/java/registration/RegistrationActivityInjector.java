/*
 * Declares one method that receives the RegistrationActivity instance itself, for an implementer
 * to inject.
 */
package registration;

import com.drabetia.onboarding.registration.RegistrationActivity;

public interface RegistrationActivityInjector {
    void injectRegistrationActivity(RegistrationActivity registrationActivity);
}
