/*
 * Creates a new Measurer, stores it with the composer as the remembered value for the current
 * slot, and returns it.
 */
package app.home;

import androidx.compose.runtime.Composer;

public final class ObjectProvider {
    public static androidx.constraintlayout.compose.Measurer newRegisteredObject(Composer composer) {
        androidx.constraintlayout.compose.Measurer modifier = new androidx.constraintlayout.compose.Measurer();
        composer.updateRememberedValue(modifier);
        return modifier;
    }
}
