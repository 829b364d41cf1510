/*
 * View binding holding a root, title, footer and secondary view for the layouts that share this
 * holder, with layoutType choosing how the root is cast. Types 0 and 1 expose the root as a
 * ConstraintLayout and any other type as a ShadowCardView, while the child views are kept exactly
 * as passed.
 */
package app.ui.cards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetia.common.ui.ShadowCardView;

import androidx.viewbinding.ViewBinding;

public final class CardViewHolder implements ViewBinding {
    // Selects which of the layouts sharing this binding is wrapped
    public final int layoutType;
    public final ViewGroup root;
    public final View title;
    public final TextView footer;
    public final View secondaryView;

    public CardViewHolder(ViewGroup root, View title, TextView footer, View secondaryView, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.title = title;
        this.footer = footer;
        this.secondaryView = secondaryView;
    }

    public final ConstraintLayout getRootLayout() {
        switch (this.layoutType) {
            case 0:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.layoutType) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            default:
                // Reached for any type other than 0 or 1, e.g. 2, where the root must be a
                // ShadowCardView or the cast throws ClassCastException.
                return (ShadowCardView) this.root;
        }
    }
}
