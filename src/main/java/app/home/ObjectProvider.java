package app.home;

import s0.h_2;

public final class ObjectProvider {
    public static v2.g0_2 newRegisteredObject(h_2 composer) {
        // Each call makes a fresh instance and passes it to the composer before returning it.
        v2.g0_2 modifier = new v2.g0_2();
        composer.I(modifier);
        return modifier;
    }
}
