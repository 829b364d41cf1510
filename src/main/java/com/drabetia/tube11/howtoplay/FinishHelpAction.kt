/*
 * Wraps finishing the help activity as a no-argument function that can serve as a back callback.
 */
package com.drabetia.tube11.howtoplay

class FinishHelpAction(private val activity: Tube11HelpActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }

}
