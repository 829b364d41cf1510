/*
 * Holds an update banner's root ConstraintLayout, its button and an inner ConstraintLayout
 * container, all given to the constructor. getRoot returns rootView, and because updateContainer
 * has the same type, the caller must pass the two in the right slots.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class UpdateBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnUpdateApp;

    @NonNull
    public final ConstraintLayout updateContainer;

    public UpdateBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpdateApp,
                               @NonNull ConstraintLayout updateContainer) {
        this.rootView = rootView;
        this.btnUpdateApp = btnUpdateApp;
        this.updateContainer = updateContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
