/*
 * Holds typed references for an event card whose root is a ShadowCardView, plus a nested
 * YesNoDialogBinding for one part of the layout. Instances come only from the constructor, so the
 * caller locates every view beforehand, and getRoot returns the card view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetia.common.ui.ShadowCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.YesNoDialogBinding;
import androidx.viewbinding.ViewBinding;

public final class EventCardBinding implements ViewBinding {
    @NonNull
    public final ShadowCardView rootView;

    @NonNull
    public final ConstraintLayout clEventTitle;

    @NonNull
    public final AppCompatTextView clTopupWinningImgs;

    @NonNull
    public final ShapeableImageView clTopupWinningImgsMain;

    @NonNull
    public final AppCompatImageView eventHashtag;

    @NonNull
    public final AppCompatTextView imgEventPic;

    @NonNull
    public final AppCompatTextView imgTopup;

    @NonNull
    public final AppCompatTextView imgWinning;

    /**
     * This is a whole binding rather than a view; its own getRoot gives the nested root, and its
     * views are reached through its fields.
     */
    @NonNull
    public final YesNoDialogBinding tradesText;

    public EventCardBinding(@NonNull ShadowCardView rootView,
                            @NonNull ConstraintLayout clEventTitle,
                            @NonNull AppCompatTextView clTopupWinningImgs,
                            @NonNull ShapeableImageView clTopupWinningImgsMain,
                            @NonNull AppCompatImageView eventHashtag,
                            @NonNull AppCompatTextView imgEventPic,
                            @NonNull AppCompatTextView imgTopup,
                            @NonNull AppCompatTextView imgWinning,
                            @NonNull YesNoDialogBinding tradesText) {
        this.rootView = rootView;
        this.clEventTitle = clEventTitle;
        this.clTopupWinningImgs = clTopupWinningImgs;
        this.clTopupWinningImgsMain = clTopupWinningImgsMain;
        this.eventHashtag = eventHashtag;
        this.imgEventPic = imgEventPic;
        this.imgTopup = imgTopup;
        this.imgWinning = imgWinning;
        this.tradesText = tradesText;
    }

    /**
     * Returns the ShadowCardView passed to the constructor; the root of the nested binding is not
     * returned here.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
