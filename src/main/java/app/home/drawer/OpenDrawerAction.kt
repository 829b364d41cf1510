/*
 * Opens DrawerActivity from an Activity context using custom animations. Any other context does
 * nothing.
 */
package app.home.drawer

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.drabetia.betterhome.ui.DrawerActivity
import com.drabetia.prod.R

class OpenDrawerAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        if (context is Activity) {
            context.startActivity(
                Intent(
                    context,
                    DrawerActivity::class.java
                )
            )
            // This must come right after startActivity to apply to that transition: the drawer
            // enters with the custom animation while the current screen stays still.
            context.overridePendingTransition(R.anim.transition_enter_anim, R.anim.no_animation)
        }
    }
}
