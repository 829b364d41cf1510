/*
 * Injects the drawer activity when its context becomes available, unless injected is already set.
 * It repeats inject()'s check and flag update on the activity's own fields, so both paths share
 * one flag.
 */
package app.home;

import android.content.Context;

import com.drabetia.betterhome.ui.DrawerActivity;

public final class DrawerContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final DrawerActivityBase activity;

    public DrawerContextListener(DrawerActivityBase activity) {
        this.activity = activity;
    }
    @Override
    public final void onContextAvailable(Context context) {
        if (this.activity.injected == false) {
            this.activity.injected = true;
            ((DrawerActivityInjector) this.activity.generatedComponent()).injectDrawerActivity((DrawerActivity) this.activity);
        }
    }
}
