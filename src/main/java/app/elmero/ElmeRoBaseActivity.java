/*
 * Base activity that injects itself once through its generated component. The injection comes
 * either from the context-available listener registered in the constructor or from inject,
 * whichever runs first; the shared injected flag turns the later call into a no-op.
 */
package app.elmero;

import app.lorrovio.BetterSessionActivity;

import com.drabetia.tube11.elmero.ElmeRoActivity;

public abstract class ElmeRoBaseActivity extends BetterSessionActivity {
  public ElmeRoBaseActivity() {
    ElmeRoContextListener elmeRoContextListener = new ElmeRoContextListener(this);
    this.addOnContextAvailableListener(elmeRoContextListener);
  }

  public boolean injected = false;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ElmeRoActivityInjector injector = (ElmeRoActivityInjector) generatedComponent();
      ElmeRoActivity activity = (ElmeRoActivity) this;
      injector.injectElmeRoActivity();
    }
  }
}
