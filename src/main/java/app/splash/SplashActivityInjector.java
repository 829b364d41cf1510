/*
 * Injection entry point the splash activity's generated component is cast to; it takes the
 * activity to fill.
 */
package app.splash;

import com.drabetia.splash.SplashActivity;

public interface SplashActivityInjector {
    void injectSplashActivity(
            SplashActivity splashActivity);
}
