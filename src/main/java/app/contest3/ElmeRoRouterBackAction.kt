package app.contest3

import com.drabetia.tube11.zalronex.ElmeRoRouterActivity

// Finishes the join-contest router activity.
class ElmeRoRouterBackAction(private val activity: ElmeRoRouterActivity) : () -> Unit {
    /**
     * Behaves like ElmeRoRouterFinisher; no result is set before finishing.
     */
    override fun invoke() {
        activity.finish()
    }
}
