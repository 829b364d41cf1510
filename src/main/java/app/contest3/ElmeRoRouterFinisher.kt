package app.contest3

import com.drabetia.tube11.zalronex.ElmeRoRouterActivity

// Finishes the join-contest router activity.
class ElmeRoRouterFinisher(private val activity: ElmeRoRouterActivity) : () -> Unit {
    /**
     * Same effect as ElmeRoRouterBackAction; both only finish the activity.
     */
    override fun invoke() {
        activity.finish()
    }
}
