package app.elmero;

import lorrovio.SessionActivity;

import com.drabetia.tube11.elmero.ElmeRoActivity;

public abstract class ElmeRoBaseActivity extends SessionActivity {
  public ElmeRoBaseActivity() {
    // Defers injection until the activity's context becomes available.
    ElmeRoContextListener elmeRoContextListener = new ElmeRoContextListener(this);
    this.addOnContextAvailableListener(elmeRoContextListener);
  }

  public boolean injected = false;

  @Override
  public final void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ElmeRoActivityInjector injector = (ElmeRoActivityInjector) generatedComponent();
      ElmeRoActivity activity = (ElmeRoActivity) this;
      injector.inject();
    }
  }
}
