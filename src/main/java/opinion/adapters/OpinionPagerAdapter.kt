/*
 * Supplies the two pages of a ViewPager2, each an EventsFragment that differs only in eventType (0
 * or 1); the host fragment's child fragment manager and lifecycle keep the pages.
 */
package opinion.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.opinion.detail.EventsFragment

class OpinionPagerAdapter(fragment: Fragment) : FragmentStateAdapter(
    fragment.childFragmentManager,
    fragment.lifecycle
) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                EventsFragment().apply {
                    eventType = 0
                }
            }

            1 -> {
                EventsFragment().apply {
                    eventType = 1
                }
            }

            else -> throw IllegalArgumentException("No such position - $position")
        }
    }
}
