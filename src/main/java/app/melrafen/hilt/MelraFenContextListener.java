package app.melrafen.hilt;

import android.content.Context;

/**
 * Goes through inject(), so its once-only guard covers this path too.
 */
public final class MelraFenContextListener implements h.b_2 {
  public final MelraFenActivityBase activity;

  public MelraFenContextListener(MelraFenActivityBase activityBase) {
    activity = activityBase;
  }

  @Override
  public final void a(Context context) {
    activity.inject();
  }
}
