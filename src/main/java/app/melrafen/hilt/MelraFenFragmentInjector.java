/*
 * Contract that generatedComponent() is cast to, in order to inject a MelraFenFragment.
 */
package app.melrafen.hilt;

import com.drabetia.melrafen.ui.MelraFenFragment;

public interface MelraFenFragmentInjector {
  void injectFragment(MelraFenFragment activity);
}
