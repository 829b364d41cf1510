/*
 * Calls the activity's inject() when its context becomes available; the once-only check lives in
 * inject().
 */
package app.melrafen.hilt;

import android.content.Context;

public final class MelraFenContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
  public final MelraFenActivityBase activity;

  public MelraFenContextListener(MelraFenActivityBase activityBase) {
    activity = activityBase;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
