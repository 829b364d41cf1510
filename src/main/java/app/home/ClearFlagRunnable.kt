/*
 * Runnable that resets the activity's callbackPosted flag to false whenever it runs.
 */
package app.home

import com.drabetia.betterhome.ui.BetterHomeActivity

class ClearFlagRunnable(
    private val activity: BetterHomeActivity,
) : Runnable {
    override fun run() {
        activity.callbackPosted = false
    }
}
