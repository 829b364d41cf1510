/*
 * Bundles the views of the seekbar section as public final fields, filled once by the constructor
 * and never reassigned. FragmentOpinionsBinding holds an instance as includeSeekbar, and getRoot
 * returns the section's constraint layout.
 */
package databinding;

import android.view.View;
import android.widget.SeekBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * The price seekbar of the opinion sheet (layout include_seekbar).
 */
public final class IncludeSeekbarBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clIntermediateRange;
    public final ConstraintLayout clIntermediateUserMsg;
    /**
     * This ComposeView lets part of the section be drawn with Compose inside the view layout.
     */
    public final ComposeView cvQuantityGraph;
    /**
     * guideline and guidelineEnd are invisible positioning lines for constraints, not drawn
     * widgets.
     */
    public final Guideline guideline;
    public final Guideline guidelineEnd;
    public final AppCompatImageView imgEdit;
    public final AppCompatImageView imgRevise;
    public final ConstraintLayout llOrderBook;
    /**
     * The SeekBar itself; its range and progress are set by whoever uses the binding, not here.
     */
    public final SeekBar seekBarQuantity;
    /**
     * seekbarMask and the three space fields are typed only as View, so only generic operations
     * such as visibility and background are available through them.
     */
    public final View seekbarMask;
    public final AppCompatTextView tvAvailMatchQuan;
    public final AppCompatTextView tvMatchingZoneIndicator;
    public final AppCompatTextView tvRevise;
    public final AppCompatTextView tvTradePrice;
    public final View viewSpaceAboveSeekBar;
    public final View viewSpaceBelowSeekBar;
    public final View viewSpaceQuantity;

    /**
     * Stores each argument as given, with no null checks.
     */
    public IncludeSeekbarBinding(ConstraintLayout rootView, ConstraintLayout clIntermediateRange, ConstraintLayout clIntermediateUserMsg, ComposeView cvQuantityGraph, Guideline guideline, Guideline guidelineEnd, AppCompatImageView imgEdit, AppCompatImageView imgRevise, ConstraintLayout llOrderBook, SeekBar seekBarQuantity, View seekbarMask, AppCompatTextView tvAvailMatchQuan, AppCompatTextView tvMatchingZoneIndicator, AppCompatTextView tvRevise, AppCompatTextView tvTradePrice, View viewSpaceAboveSeekBar, View viewSpaceBelowSeekBar, View viewSpaceQuantity) {
        this.rootView = rootView;
        this.clIntermediateRange = clIntermediateRange;
        this.clIntermediateUserMsg = clIntermediateUserMsg;
        this.cvQuantityGraph = cvQuantityGraph;
        this.guideline = guideline;
        this.guidelineEnd = guidelineEnd;
        this.imgEdit = imgEdit;
        this.imgRevise = imgRevise;
        this.llOrderBook = llOrderBook;
        this.seekBarQuantity = seekBarQuantity;
        this.seekbarMask = seekbarMask;
        this.tvAvailMatchQuan = tvAvailMatchQuan;
        this.tvMatchingZoneIndicator = tvMatchingZoneIndicator;
        this.tvRevise = tvRevise;
        this.tvTradePrice = tvTradePrice;
        this.viewSpaceAboveSeekBar = viewSpaceAboveSeekBar;
        this.viewSpaceBelowSeekBar = viewSpaceBelowSeekBar;
        this.viewSpaceQuantity = viewSpaceQuantity;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
