/*
 * Holds typed references for an app update screen rooted at a ConstraintLayout: an update button,
 * an image, a LinearLayoutCompat, a SeekBar, and percentage, header, description and not-now text
 * views. All nine views come from the constructor and are stored unchanged, and getRoot returns
 * the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class UpdateAppBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnUpdate;

    @NonNull
    public final AppCompatImageView imgUpdateApp;

    @NonNull
    public final LinearLayoutCompat llProgress;

    /**
     * A SeekBar accepts user drags unless the caller disables it; this binding does not set its
     * range or its progress.
     */
    @NonNull
    public final SeekBar progressDownload;

    /**
     * Four AppCompatTextView parameters follow one another in the constructor, so their order
     * decides which field receives which view.
     */
    @NonNull
    public final AppCompatTextView tvNotNow;

    @NonNull
    public final AppCompatTextView tvPercentage;

    @NonNull
    public final AppCompatTextView tvUpdateAppHeader;

    @NonNull
    public final AppCompatTextView tvUpdateDesc;

    public UpdateAppBinding(@NonNull ConstraintLayout rootView,
                            @NonNull Button btnUpdate,
                            @NonNull AppCompatImageView imgUpdateApp,
                            @NonNull LinearLayoutCompat llProgress,
                            @NonNull SeekBar progressDownload,
                            @NonNull AppCompatTextView tvNotNow,
                            @NonNull AppCompatTextView tvPercentage,
                            @NonNull AppCompatTextView tvUpdateAppHeader,
                            @NonNull AppCompatTextView tvUpdateDesc) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
        this.imgUpdateApp = imgUpdateApp;
        this.llProgress = llProgress;
        this.progressDownload = progressDownload;
        this.tvNotNow = tvNotNow;
        this.tvPercentage = tvPercentage;
        this.tvUpdateAppHeader = tvUpdateAppHeader;
        this.tvUpdateDesc = tvUpdateDesc;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
