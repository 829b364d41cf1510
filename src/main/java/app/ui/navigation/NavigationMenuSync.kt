/*
 * Keeps a navigation bar's checked items in step with a NavController. On each destination change,
 * it checks every menu item whose id is the new destination or one of that destination's parents.
 * It holds the bar only weakly. Once the bar has been collected, the next change unregisters this
 * listener from the controller it was built with.
 */
package app.ui.navigation

import android.view.Menu
import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class NavigationMenuSync(
        private val menuView: WeakReference<NavigationBarView>,
        private val controller: NavController
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: android.os.Bundle?) {
        val view = menuView.get()
        if (view == null) {
            this.controller.removeOnDestinationChangedListener(this)
            return
        }
        val menu: Menu = view.getMenu()
        val size: Int = menu.size()
        for (i in 0 until size) {
            val item: MenuItem = menu.getItem(i)
            // Matching on the whole parent chain means an item whose id is a nested graph is
            // checked for any destination inside that graph.
            val match = destination.hierarchyContainsId(item.itemId)
            // Items that do not match are left unchanged here.
            if (match) {
                item.isChecked = true
            }
        }
    }
}
