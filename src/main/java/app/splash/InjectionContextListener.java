/*
 * Context-available callback that injects its activity into the splash component once. The
 * activity's injected flag is checked and set before the component is fetched, so a repeated
 * callback does nothing. The cast requires the activity to be a SplashActivity.
 */
package app.splash;

import android.content.Context;

import com.drabetia.splash.SplashActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectionContextListener implements OnContextAvailableListener {
  public InjectionContextListener(InjectableActivity activity) {
      this.activity = activity;
  }

    public final InjectableActivity activity;

      @Override
      public final void onContextAvailable(Context context) {
          if (!this.activity.injected) {
              this.activity.injected = true;
              SplashActivityInjector injector = ((SplashActivityInjector) this.activity.generatedComponent());
              injector.injectSplashActivity((SplashActivity) this.activity);
          }
      }

}
