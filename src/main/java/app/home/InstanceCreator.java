package app.home;

import s0.h_2;

public final class InstanceCreator {
    public static v2.r_2 newRegistered(h_2 composer) {
        // Each call makes a fresh instance and passes it to the composer before returning it.
        v2.r_2 scope = new v2.r_2();
        composer.I(scope);
        return scope;
    }
}
