/*
 * Holds two small helpers: one appends a number and a character and returns the whole text, and
 * the other opens two nested composer groups and then reads the next value.
 */
package androidx.activity;

import androidx.compose.runtime.Composer;

public final class p_2 {

    public static String b(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static Object a(Composer composer, int first, int second) {
        composer.startGroup(first);
        composer.startGroup(second);
        return composer.nextValue();
    }
}
