/*
 * Holds references for a pager screen with a header: a ConstraintLayout root, a ViewPager2, a
 * TabLayout, a header container and two header images. The constructor stores the six views
 * unchanged, and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewPagerTabsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * headerImage and headerIcon are both ImageView, so their order in the constructor call
     * decides which field gets which image.
     */
    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final TabLayout tabLayout;

    public ViewPagerTabsBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager,
                                @NonNull ImageView headerImage,
                                @NonNull ConstraintLayout headerContainer,
                                @NonNull ImageView headerIcon, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.headerImage = headerImage;
        this.headerContainer = headerContainer;
        this.headerIcon = headerIcon;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
