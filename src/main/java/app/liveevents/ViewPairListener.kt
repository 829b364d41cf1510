/*
 * Gives a listener two views to use as click targets.
 */
package app.liveevents

import android.view.View

interface ViewPairListener {
    fun onClickTargets(view1 : View, view2: View)
}
