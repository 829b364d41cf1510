/*
 * Turns a tab click into a fire-and-forget launch in the given scope, so the click handler returns
 * at once while the scroll suspends.
 */
package app.sysavan

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.accompanist.pager.PagerState

internal class TabScrollLaunchAction(private val coroutineScope: CoroutineScope, private val onTabSelected: (Int) -> Unit, private val tabIndex: Int, private val animated: Boolean, private val pagerState: PagerState) : Function0<Unit> {
    override fun invoke() {
        coroutineScope.launch { tabScrollCoroutine(onTabSelected, tabIndex, animated, pagerState) }
    }
}
