/*
 * Creates a new ConstraintLayoutScope, stores it with the composer as the remembered value for the
 * current slot, and returns it.
 */
package app.home;

import androidx.compose.runtime.Composer;

public final class InstanceCreator {
    public static androidx.constraintlayout.compose.ConstraintLayoutScope newRegistered(Composer composer) {
        androidx.constraintlayout.compose.ConstraintLayoutScope scope = new androidx.constraintlayout.compose.ConstraintLayoutScope();
        composer.updateRememberedValue(scope);
        return scope;
    }
}
