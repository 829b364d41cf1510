/*
 * Base activity that builds its activity component lazily and supplies a view-model factory backed
 * by that component. The constructor registers an InjectionContextListener. When the context
 * becomes available, the listener uses the shared injected flag and generatedComponent to inject
 * the activity once.
 */
package app.splash;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager {
  public InjectableActivity() {
    // Injects the activity once its context becomes available.
    InjectionContextListener injectionContextListener = new InjectionContextListener(this);
      this.addOnContextAvailableListener(injectionContextListener);
  }


  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the volatile field and the lock keep it to one
    // ActivityComponentManager per activity, even if two first calls run at the same time.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

}
