/*
 * Holds typed references for the home screen, rooted at a CustomSwipeRefreshLayout, including a
 * Compose banner, a pager, a tab layout and two nested bindings. It is built only through its
 * constructor from views that have already been found, and getRoot returns the refresh layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager2.widget.ViewPager2;

import com.drabetia.home.util.CustomSwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;

import app.binding.NotFoundBinding;
import androidx.viewbinding.ViewBinding;

public final class HomeFragmentBinding implements ViewBinding {
    @NonNull
    public final CustomSwipeRefreshLayout rootView;

    @NonNull
    public final ComposeView compBanner;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ImageView divider;

    /**
     * A nested binding, not a view; reach its views through its own fields and its root through
     * its getRoot.
     */
    @NonNull
    public final UpdateBannerBinding greetingImageView;

    /**
     * Also a nested binding, of type NotFoundBinding.
     */
    @NonNull
    public final NotFoundBinding greetingSpace;

    @NonNull
    public final ImageView homeTabViewpager;

    /**
     * Has the same declared type as the root; whether it is the same instance depends on what the
     * caller passes in.
     */
    @NonNull
    public final CustomSwipeRefreshLayout howToTradeContainer;

    @NonNull
    public final TabLayout imgWalletIcon;

    /**
     * Assigns the nine arguments unchanged, with no checks.
     */
    public HomeFragmentBinding(@NonNull CustomSwipeRefreshLayout rootView,
                               @NonNull ComposeView compBanner,
                               @NonNull ViewPager2 viewPager,
                               @NonNull ImageView divider,
                               @NonNull UpdateBannerBinding greetingImageView,
                               @NonNull NotFoundBinding greetingSpace,
                               @NonNull ImageView homeTabViewpager,
                               @NonNull CustomSwipeRefreshLayout howToTradeContainer,
                               @NonNull TabLayout imgWalletIcon) {
        this.rootView = rootView;
        this.compBanner = compBanner;
        this.viewPager = viewPager;
        this.divider = divider;
        this.greetingImageView = greetingImageView;
        this.greetingSpace = greetingSpace;
        this.homeTabViewpager = homeTabViewpager;
        this.howToTradeContainer = howToTradeContainer;
        this.imgWalletIcon = imgWalletIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
