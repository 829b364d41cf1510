package app.common

import com.google.android.material.tabs.TabLayout

/**
 * Only b reaches listener, and a null tab is skipped. The default listener drops events until one
 * is assigned.
 */
class TabSelectedListener : TabLayout.OnTabSelectedListener {

    var listener: (TabLayout.Tab) -> Unit = {}

    override fun a(tab: TabLayout.Tab?) {}

    override fun c(tab: TabLayout.Tab?) {}

    override fun b(tab: TabLayout.Tab?) {
        tab?.let(listener)
    }
}
