package app.melrafen.hilt;

import com.drabetia.melrafen.ui.MelraFenActivity;

/**
 * The object l() returns is cast to this type to inject the poll place activity.
 */
public interface MelraFenSheetInjector {
  void injectMelraFenActivity(MelraFenActivity activity);
}
