package app.view;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Keeps a framework call that may be absent at runtime, and drops it for the rest of the process
 * after it fails once.
 */
public class ViewUtilsLayout extends ViewUtilsCompat {

    // Cleared after the first NoSuchMethodError so the call is not tried again.
    public static boolean canSetLeftTopRightBottom = true;

    /**
     * set left, top, right, bottom to view. Use {@link View#setLeftTopRightBottom(int, int, int, int)} of framework
     */
    @SuppressLint("NewApi")
    public void setLeftTopRightBottom(@NonNull View view, int left, int top, int right, int bottom) {
        // The flag is static, so one NoSuchMethodError turns the call off for every instance.
        // After that the method leaves the view unchanged.
        if (canSetLeftTopRightBottom) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError nsme) {
                canSetLeftTopRightBottom = false;
            }
        }
    }
}
