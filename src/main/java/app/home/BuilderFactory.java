/*
 * Opens a replaceable Compose group under key and returns a new AnnotatedString builder; the
 * caller must end that group.
 */
package app.home;

import androidx.compose.runtime.Composer;

public final class BuilderFactory {
    public static androidx.compose.ui.text.AnnotatedString.Builder newBuilder(Composer composer, int key) {
        composer.startReplaceableGroup(key);
        return new androidx.compose.ui.text.AnnotatedString.Builder();
    }
}
