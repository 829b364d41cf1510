/*
 * Inflates the blue tick animation layout without a parent and returns its root as a
 * ConstraintLayout, failing fast when the Lottie view is absent.
 */
package app.payments.inject

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.drabetia.prod.R

object BlueTickAnimationInflater : (Context) -> ConstraintLayout {

    override fun invoke(context: Context): ConstraintLayout {
        val rootView =
            LayoutInflater.from(context)
                .inflate(R.layout.layout_blue_tick_animation, null, false)

        // The lookup only checks that the celebration view exists; the found view is not used
        // further.
        val ivCelebration = ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.iv_celebration)
        if (ivCelebration == null) {
            // The message names the missing resource ID, so the failing layout can be identified.
            throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(
                        R.id.iv_celebration
                    )
                }"
            )
        }

        // The cast expects the layout root to be a ConstraintLayout and throws ClassCastException
        // otherwise.
        return rootView as ConstraintLayout
    }
}
