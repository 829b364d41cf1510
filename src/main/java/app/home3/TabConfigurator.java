/*
 * Builds each home tab's custom view for a TabLayoutMediator: for a tab position it inflates a
 * custom tab layout against the fragment's tab layout, fills the heading from the matching
 * HomeTabFragment's key_title argument and the icon from its key_category_image argument.
 * fragmentList must be ordered like the tabs, because the same index picks the fragment whose
 * arguments are read. When the adapter is null, the tab gets no custom view.
 */
package app.home3;

import android.content.Context;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.text.ViewUtils;
import app.ui.binding2.CustomTabLayoutBinding;
import com.drabetia.prod.databinding.ViewPagerTabsBinding;

import com.drabetia.home.bottom_tab_home.HomeContainerFragment;
import com.drabetia.prod.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Supplies the Context used for inflation and Glide; a null adapter skips all customisation.
     */
    public final HomePagerAdapter context;
    public final HomeContainerFragment fragment;
    /**
     * HomeTabFragment instances indexed by tab position; a list shorter than the tab count makes
     * get(index) throw IndexOutOfBoundsException.
     */
    public final List fragmentList;

    public TabConfigurator(HomePagerAdapter context, HomeContainerFragment fragment, List fragmentList) {
        this.context = context;
        this.fragment = fragment;
        this.fragmentList = fragmentList;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tabItem, int index) {
        HomePagerAdapter context = this.context;
        HomeContainerFragment fragment = this.fragment;
        List fragmentList = this.fragmentList;
        int firstTabIndex = HomeContainerFragment.FIRST_TAB_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(fragmentList, "$fragmentList");
        String title = null;
        if (context != null) {
            Context context2 = context.context;
            // binding is late-initialised on the fragment and must be set before the mediator
            // configures tabs.
            ViewPagerTabsBinding tabsBinding = fragment.binding;
            if (tabsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TabLayout tabLayout = tabsBinding.tabLayout;
            Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tabLayout");
            LayoutInflater from = LayoutInflater.from(context2);
            // Inflates a fresh custom tab view for this position, with its user picture and
            // heading views.
            CustomTabLayoutBinding bind = CustomTabLayoutBinding.inflate(from, tabLayout);
            ShapeableImageView shapeableImageView = (ShapeableImageView) bind.ivUserPic;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.ivUserPic");
            TextView textView = (AppCompatTextView) bind.tvHeading;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvHeading");
            ((AppCompatTextView) textView).setMaxWidth((int) ViewUtils.dpToPx(context2, 100.0F));
            BaseBundle arguments = ((HomeTabFragment) fragmentList.get(index)).getArguments();
            String str = (arguments != null ? arguments.getString("key_title") : null);
            // Missing arguments or a missing title give an empty heading rather than leaving the
            // previous text.
            if (str == null) {
                ((AppCompatTextView) textView).setText("");
            } else {
                ((AppCompatTextView) textView).setText(str);
            }
            BaseBundle arguments2 = ((HomeTabFragment) fragmentList.get(index)).getArguments();
            String str3 = null;
            if (arguments2 != null) {
                str3 = arguments2.getString("key_category_image");
            }
            // A null or empty image URL falls back to the green drawable; otherwise Glide loads
            // the URL, read again from the arguments, cropped to a circle into the image view.
            boolean tag3 = str3 == null || str3.length() == 0;
            if (tag3) {
                shapeableImageView.setImageResource(R.drawable.green_drawable);
            } else {
                com.bumptech.glide.RequestManager requestManager = Glide.with(context2);
                BaseBundle arguments3 = ((HomeTabFragment) fragmentList.get(index)).getArguments();
                if (arguments3 != null) {
                    title = arguments3.getString("key_category_image");
                }
                requestManager.load(title).transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into(shapeableImageView);
            }
            ConstraintLayout root = bind.getRootView();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            tabItem.setCustomView(root);
            return;
        }
        // Without an adapter the tab's custom view is cleared.
        tabItem.setCustomView(null);
    }
}
