/*
 * Jumps the pager without animation to the tab index that the hosting HomeContainerActivity holds
 * as pending, and does nothing when none is pending. The cast fails if the fragment is detached or
 * hosted elsewhere.
 */
package app.home3

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.drabetia.home.bottom_tab_home.HomeContainerActivity
import com.drabetia.home.bottom_tab_home.HomeContainerFragment

class ScrollToTabRunnable(
    rootLayout: View,
    private val fragment: HomeContainerFragment,
    private val viewPager: ViewPager2
) : Runnable {
    override fun run() {
        (fragment.activity as HomeContainerActivity).pendingValue?.let { tabIndex ->
            // Scroll to the specified tab
            viewPager.setCurrentItem(tabIndex, false)
        }
    }
}
