package app.home;

import app.ui.widgets.LoadingScreens;

import s0.h_2;

public final class ViewStateHelper {
    /**
     * e runs on composer before the loader draws into target, and M runs after it.
     */
    public static void setStateAndNotify(h_2 composer, int value, h_2 target, int key) {
        composer.e(value);
        LoadingScreens.FullScreenLoader(target, key);
        composer.M();
    }
}
