/*
 * Closes two replaceable groups, a node and two more replaceable groups, then the restart group,
 * and returns the restart group's update scope. Callers must have opened these in the mirror
 * order.
 */
package app.home;

import androidx.compose.runtime.Composer;

public final class ScreenStateHelper {
    public static androidx.compose.runtime.ScopeUpdateScope createStateSnapshot(Composer composer) {
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return composer.endRestartGroup();
    }
}
