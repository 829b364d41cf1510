/*
 * Supplies the pages of a ViewPager2, using the activity's fragment manager and lifecycle to
 * create and keep the fragments.
 */
package app.transactions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import recenttransaction.RecentTransactionFragment

class TransactionPagerAdapter(
    activity: FragmentActivity,
) : FragmentStateAdapter(
    activity.supportFragmentManager,
    activity.lifecycle
) {
    /**
     * Only one page exists, so createFragment is called with position 0 alone.
     */
    override fun getItemCount() = 1

    override fun createFragment(position: Int): Fragment {
        // Positions 0, 1 and 2 map to the same type number, and any other position maps to -1.
        val type = when (position) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> -1
        }
        return RecentTransactionFragment.getInstance(type)
    }
}
