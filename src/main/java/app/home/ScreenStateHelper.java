package app.home;

import s0.h_2;

public final class ScreenStateHelper {
    /**
     * Five calls in the order shown, then A's result is returned. Nothing is cached.
     */
    public static s0.x1_2 createStateSnapshot(h_2 composer) {
        composer.M();
        composer.M();
        composer.N();
        composer.M();
        composer.M();
        return composer.A();
    }
}
