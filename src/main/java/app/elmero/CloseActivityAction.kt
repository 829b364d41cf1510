/*
 * Finishes the wrapped activity when called as a no-argument callback.
 */
package app.elmero

import androidx.appcompat.app.AppCompatActivity

class CloseActivityAction(
    private val activity: AppCompatActivity
) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
