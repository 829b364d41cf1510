/*
 * Reacts to app bar scroll offsets in one of two ways, chosen by kind. For kind 0 the target must
 * be an EventsDetailsActivity, and the listener switches its tab layout between a collapsed look
 * and an expanded look. The activity's isInitialized flag records which look is applied, so the
 * restyling runs only when the state changes, not on every offset callback. For any other kind the
 * target must be a CollapsingToolbarHolder, whose two titles fade as the bar scrolls. A target of
 * the wrong type fails with a ClassCastException at the cast.
 */
package app.ui.handlers

import android.view.View
import androidx.core.content.ContextCompat
import app.toolbar.CollapsingToolbarHolder
import com.drabetia.events.details.EventsDetailsActivity
import com.drabetia.prod.R
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import kotlin.math.max

/**
 * kind 0 restyles the event details tab layout when the app bar is fully collapsed or expanded;
 * any other kind fades the toolbar titles of a [CollapsingToolbarHolder].
 */
class AppBarOffsetListener(private val target: Any, private val kind: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
        when (kind) {
            0 -> {
                val binding = (target as EventsDetailsActivity).binding

                // A hidden tab layout is skipped entirely, so the flag keeps its last value until
                // the tabs become visible again.
                if (binding.tabLayoutEventDetails.visibility == View.VISIBLE) {
                    // The offset is zero or negative, so its absolute value equals
                    // totalScrollRange only when the bar is fully collapsed; for example, a range
                    // of 300 and an offset of -300 give 0.
                    if (abs(i) - binding.appbarEventDetails.totalScrollRange == 0) {
                        // isInitialized true means the collapsed styling is already applied, which
                        // avoids recolouring on repeated callbacks at full collapse.
                        if (!target.isInitialized) {
                            target.isInitialized = true
                            target.binding.tabLayoutEventDetails.apply {
                                setTabTextColors(
                                    ContextCompat.getColor(context, R.color.white),
                                    ContextCompat.getColor(context, R.color.white)
                                )
                                setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.white))
                                setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.main_color
                                    )
                                )
                            }
                            val layoutParams =
                                target.binding.tabLayoutEventDetails.layoutParams as AppBarLayout.LayoutParams
                            // Margins in layout params are raw pixels, not dp.
                            layoutParams.bottomMargin = 4
                            // Assigning the params back requests a new layout, so the changed
                            // margin takes effect.
                            target.binding.tabLayoutEventDetails.layoutParams = layoutParams
                        }
                    } else {
                        // Any offset short of full collapse restores the expanded look once, then
                        // clears the flag.
                        if (target.isInitialized) {
                            target.isInitialized = false
                            target.binding.tabLayoutEventDetails.apply {
                                setTabTextColors(ContextCompat.getColor(context, R.color.nobel), ContextCompat.getColor(context, R.color.main_color))
                                setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.main_color))
                                setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.white
                                    )
                                )
                            }
                            val layoutParams =
                                target.binding.tabLayoutEventDetails.layoutParams as AppBarLayout.LayoutParams
                            layoutParams.bottomMargin = 0
                            target.binding.tabLayoutEventDetails.layoutParams = layoutParams
                        }
                    }
                }
            }
            else -> {
                val holder = target as CollapsingToolbarHolder
                // y is negative while scrolled up, so negating it and dividing by the range gives
                // 0 when fully expanded and 1 when fully collapsed.
                val percentage = (appBarLayout!!.y * -1) / appBarLayout.totalScrollRange.toFloat()
                // The fade is four times faster than the scroll, so the collapsed title starts at
                // 0.7 alpha and reaches 0 at a quarter-tenth short of 0.18 of the range. The
                // expanded title reaches 0 at 0.25. For example, a percentage of 0.1 gives 0.3 and
                // 0.6.
                holder.collapsedTitle.alpha = max(0f, 0.7f - (percentage * 4))
                holder.expandedTitle.alpha = max(0f, 1.0f - (percentage * 4))
            }
        }
    }
}
