package app.home;

import s0.h_2;

public final class SequenceHelper {
    /**
     * Ten calls in the fixed order shown. N comes third and eighth.
     */
    public static void runSequence(h_2 composer) {
        composer.M();
        composer.M();
        composer.N();
        composer.M();
        composer.M();
        composer.M();
        composer.M();
        composer.N();
        composer.M();
        composer.M();
    }
}
