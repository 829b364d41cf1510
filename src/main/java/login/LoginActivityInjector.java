/*
 * Injects the LoginActivity passed in, through whatever type implements this interface.
 */
package login;

import com.drabetia.onboarding.login.LoginActivity;

public interface LoginActivityInjector {
    void injectLoginActivity(LoginActivity loginActivity);
}
