package app.home;

import s0.h_2;

public final class BuilderFactory {
    public static d2.b_2.a_2 newBuilder(h_2 composer, int key) {
        // e runs with the key before the builder exists. Each call makes a new builder.
        composer.e(key);
        return new d2.b_2.a_2();
    }
}
