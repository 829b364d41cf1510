/*
 * Keeps the tab strip in step with the pager by selecting the tab at each newly selected page.
 */
package app.onboarding.login

import androidx.viewpager2.widget.ViewPager2
import com.drabetia.prod.databinding.ActivityOtpLoginV2Binding as LoginBinding

class TabSyncPageCallback(val binding: LoginBinding) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position), true)
    }
}
