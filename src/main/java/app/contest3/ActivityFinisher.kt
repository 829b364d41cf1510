package app.contest3

import android.app.Activity

// Finishes the given activity.
class ActivityFinisher(private val activity: Activity) : () -> Unit {
    /**
     * The lambda keeps a strong reference to the activity for as long as it lives.
     */
    override fun invoke() {
        activity.finish()
    }
}
