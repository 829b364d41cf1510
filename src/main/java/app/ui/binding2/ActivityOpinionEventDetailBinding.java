/*
 * Binds the opinion event detail layout, and the same class can also wrap a second form rooted at
 * a ShadowCardView. Two constructors set the variant: the one taking a ShadowCardView and a
 * Barrier sets 1, and the one taking a ConstraintLayout and a ComposeView sets 0. Fields are
 * declared with types wide enough for either form, so callers cast according to the variant.
 * getRoot picks the root by variant. inflate builds only variant 0, checking six required children
 * in order and throwing on the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetia.common.ui.ShadowCardView;
import com.drabetia.prod.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityOpinionEventDetailBinding implements ViewBinding {
    // 0: event detail screen rooted at a ConstraintLayout, 1: layout rooted at a ShadowCardView
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewGroup guideline1;

    @NonNull
    public final View composeView;

    @NonNull
    public final ShapeableImageView imgProfile;

    @NonNull
    public final View llToolbar;

    @NonNull
    public final RecyclerView rvOrders;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View tvViewEvent;

    /**
     * Builds variant 1, where guideline1 has to be the ShadowCardView root because getRoot returns
     * it, while rootView is stored but not returned.
     */
    public ActivityOpinionEventDetailBinding(@NonNull ShadowCardView guideline1,
                                             @NonNull Barrier composeView,
                                             @NonNull ConstraintLayout rootView,
                                             @NonNull ShapeableImageView imgProfile,
                                             @NonNull View llToolbar,
                                             @NonNull RecyclerView rvOrders,
                                             @NonNull AppCompatTextView tvTitle,
                                             @NonNull View tvViewEvent) {
        this.variant = 1;
        this.guideline1 = guideline1;
        this.composeView = composeView;
        this.rootView = rootView;
        this.imgProfile = imgProfile;
        this.llToolbar = llToolbar;
        this.rvOrders = rvOrders;
        this.tvTitle = tvTitle;
        this.tvViewEvent = tvViewEvent;
    }

    /**
     * Builds variant 0, whose getRoot returns rootView.
     */
    public ActivityOpinionEventDetailBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout guideline1,
                                             @NonNull ComposeView composeView,
                                             @NonNull ShapeableImageView imgProfile,
                                             @NonNull LinearLayoutCompat llToolbar,
                                             @NonNull RecyclerView rvOrders,
                                             @NonNull AppCompatTextView tvTitle,
                                             @NonNull TextView tvViewEvent) {
        this.variant = 0;
        this.rootView = rootView;
        this.guideline1 = guideline1;
        this.composeView = composeView;
        this.imgProfile = imgProfile;
        this.llToolbar = llToolbar;
        this.rvOrders = rvOrders;
        this.tvTitle = tvTitle;
        this.tvViewEvent = tvViewEvent;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Any variant other than 0 takes the default branch, whose cast throws ClassCastException
        // if guideline1 is not a ShadowCardView; in variant 0 guideline1 is a ConstraintLayout, so
        // that case returns rootView instead.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return (ShadowCardView) guideline1;
        }
    }

    @NonNull
    public static ActivityOpinionEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_opinion_event_detail, null, false);
        int id;
        missingId:
        {
            // guideline1 is the inflated root itself, so in the result it and rootView refer to
            // the same view; this cast throws ClassCastException before any lookup if the layout
            // root is not a ConstraintLayout.
            ConstraintLayout guideline1 = (ConstraintLayout) rootView;

            // Lookups run in the order compose_view, img_profile, ll_toolbar, rv_orders, tv_title,
            // tv_view_event, and id always holds the one being checked. If only rv_orders were
            // absent, the exception would name rv_orders, and the later ids would not be checked.
            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.img_profile;
            ShapeableImageView imgProfile = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.ll_toolbar;
            LinearLayoutCompat llToolbar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llToolbar == null) {
                break missingId;
            }

            id = R.id.rv_orders;
            RecyclerView rvOrders = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvOrders == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_view_event;
            TextView tvViewEvent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewEvent == null) {
                break missingId;
            }

            // Reaching here means all six children were found; the constructor chosen by these
            // argument types marks the binding as variant 0.
            return new ActivityOpinionEventDetailBinding((ConstraintLayout) rootView, guideline1, composeView,
                    imgProfile, llToolbar, rvOrders, tvTitle, tvViewEvent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
