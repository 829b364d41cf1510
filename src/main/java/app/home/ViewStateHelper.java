/*
 * Wraps a full-screen loader in a replaceable group keyed by value on composer; the loader itself
 * receives target and key.
 */
package app.home;

import app.ui.widgets.LoadingScreens;

import androidx.compose.runtime.Composer;

public final class ViewStateHelper {
    public static void setStateAndNotify(Composer composer, int value, Composer target, int key) {
        composer.startReplaceableGroup(value);
        LoadingScreens.FullScreenLoader(target, key);
        composer.endReplaceableGroup();
    }
}
