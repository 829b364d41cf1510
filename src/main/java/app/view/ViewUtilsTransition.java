/*
 * Implements each view helper by calling the View method of the same name directly, with no
 * reflection or fallback.
 */
package app.view;

import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;

public final class ViewUtilsTransition extends ViewUtilsImpl {

    @Override
    public final void setTransitionVisibility(@NonNull View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    public final float getTransitionAlpha(@NonNull View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setTransitionAlpha(@NonNull View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public final void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix matrix) {
        // Passes the caller's matrix, which the framework updates in place.
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void transformMatrixToLocal(@NonNull View view, @NonNull Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public final void setLeftTopRightBottom(@NonNull View view, int left, int top, int right, int bottom) {
        // Unlike the ViewUtilsLayout version, this call is not wrapped in a try block, so a
        // platform without the method throws NoSuchMethodError to the caller.
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
