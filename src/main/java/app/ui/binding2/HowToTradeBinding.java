/*
 * Holds the ShadowCardView root of a how-to-trade card and its inner ConstraintLayout container,
 * both supplied by the caller through the constructor; getRoot returns the card, not the inner
 * container.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetia.common.ui.ShadowCardView;

import androidx.viewbinding.ViewBinding;

public final class HowToTradeBinding implements ViewBinding {
    @NonNull
    public final ShadowCardView rootView;

    @NonNull
    public final ConstraintLayout howToTradeContainer;

    public HowToTradeBinding(@NonNull ShadowCardView rootView,
                             @NonNull ConstraintLayout howToTradeContainer) {
        this.rootView = rootView;
        this.howToTradeContainer = howToTradeContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
