/*
 * Contract that generatedComponent() is cast to, in order to inject a DrawerActivity.
 */
package app.home;

import com.drabetia.betterhome.ui.DrawerActivity;

public interface DrawerActivityInjector {
    void injectDrawerActivity(DrawerActivity activity);
}
