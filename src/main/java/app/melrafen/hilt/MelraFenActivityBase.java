/*
 * Base for the MelraFen activity; it injects once. The constructor registers a context listener
 * that calls inject(). inject() sets injected before injecting, so any later call does nothing.
 */
package app.melrafen.hilt;

import app.lorrovio.BetterSessionActivity;

import com.drabetia.melrafen.ui.MelraFenActivity;

public abstract class MelraFenActivityBase extends BetterSessionActivity {
  public boolean injected = false;

  public MelraFenActivityBase() {
    initialize();
  }

  private void initialize() {
    addOnContextAvailableListener(
        new MelraFenContextListener(MelraFenActivityBase.this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((MelraFenSheetInjector) generatedComponent()).injectMelraFenActivity((MelraFenActivity) this);
    }
  }
}
