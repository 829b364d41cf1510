/*
 * Holds twelve views of one layout for direct access: a ConstraintLayout root, two Buttons, two
 * inner ConstraintLayouts, two ShapeableImageViews and five AppCompatTextViews. The constructor
 * only stores what it is given, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableImageLayoutBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Returned by getRoot; the constructor does not check that the other views sit inside it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ShapeableImageView logoImage;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Many parameters share a type, such as the two Buttons, the two ShapeableImageViews and the
     * five text views, so passing them in the wrong order compiles and silently binds the wrong
     * view to a field.
     */
    public ShapeableImageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout, @NonNull ShapeableImageView avatarImage, @NonNull ShapeableImageView logoImage, @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView bodyText, @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.avatarImage = avatarImage;
        this.logoImage = logoImage;
        this.actionText = actionText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
