/*
 * Sets a view's visibility by writing the View field mViewFlags through reflection. The field is
 * looked up once into static state shared by every instance; if it cannot be found, the first call
 * logs and every call leaves the view unchanged.
 */
package app.view;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class ViewUtilsBase {

    public static boolean viewFlagsFetched;
    public static Field viewFlagsField;

    public void setVisibilityFlags(@NonNull View view, int visibility) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException nsfe) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        if (viewFlagsField != null) {
            try {
                int currentFlags = viewFlagsField.getInt(view);
                // 0xC masks the visibility bits of mViewFlags
                int newFlags = (currentFlags & ~0xC) | visibility;
                viewFlagsField.setInt(view, newFlags);
            } catch (IllegalAccessException ignored) {
            }
        }
    }
}
