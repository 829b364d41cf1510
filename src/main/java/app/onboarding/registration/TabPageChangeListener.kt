/*
 * Keeps the tab layout in step with the registration view pager by selecting the matching tab
 * whenever a page is selected.
 */
package app.onboarding.registration

import androidx.viewpager2.widget.ViewPager2
import com.drabetia.prod.databinding.ActivityUserRegistrationV2Binding as ActivityRegistrationBinding

class TabPageChangeListener(private val binding: ActivityRegistrationBinding) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position), true)
    }
}
