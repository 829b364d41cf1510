/*
 * Closes nested Compose structure in one fixed sequence: two replaceable groups, a node, four
 * replaceable groups, a node, and two replaceable groups. The caller must have opened them in the
 * mirror order.
 */
package app.home;

import androidx.compose.runtime.Composer;

public final class SequenceHelper {
    public static void runSequence(Composer composer) {
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }
}
