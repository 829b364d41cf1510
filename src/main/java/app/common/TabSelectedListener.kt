/*
 * Reduces TabLayout's three callbacks to one replaceable lambda that runs only when a non-null tab
 * is selected.
 */
package app.common

import com.google.android.material.tabs.TabLayout

class TabSelectedListener : TabLayout.OnTabSelectedListener {

    var listener: (TabLayout.Tab) -> Unit = {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Reselection and unselection are ignored, and a null tab skips the listener.
        tab?.let(listener)
    }
}
