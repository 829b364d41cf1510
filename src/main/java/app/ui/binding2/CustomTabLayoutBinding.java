/*
 * Inflates the custom tab layout and keeps typed references to its root, user picture and heading.
 * inflate takes an optional parent that is used only for layout params, looks up the two children
 * in order, and either returns a binding tagged variant 1 or throws naming the first missing id.
 * Both root accessors return the stored ConstraintLayout for every variant.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetia.prod.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CustomTabLayoutBinding implements ViewBinding {
    // Layout variant this shared binding class was created for
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View ivUserPic;

    @NonNull
    public final View tvHeading;

    public CustomTabLayoutBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull View ivUserPic,
                                  @NonNull View tvHeading, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.ivUserPic = ivUserPic;
        this.tvHeading = tvHeading;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (variant) {
            case 0:
                return getRootView();
            default:
                return getRootView();
        }
    }

    @NonNull
    public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent) {
        // The parent, which may be null, supplies layout params, but attachToRoot false keeps the
        // view detached, so the caller adds the returned root itself.
        View rootView = inflater.inflate(R.layout.layout_custom_tab_layout, parent, false);
        int id;
        missingId:
        {
            // id is updated before each lookup, so a failure on tv_heading reports tv_heading even
            // though ivUserPic was found.
            id = R.id.ivUserPic;
            ShapeableImageView ivUserPic = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivUserPic == null) {
                break missingId;
            }

            id = R.id.tv_heading;
            AppCompatTextView tvHeading = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            // The bindings built by inflate in the other files of this package pass 0, but this
            // one passes variant 1; the root accessors return rootView either way.
            return new CustomTabLayoutBinding((ConstraintLayout) rootView, ivUserPic, tvHeading, 1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
