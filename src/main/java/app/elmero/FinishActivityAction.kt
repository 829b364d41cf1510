/*
 * Ends the wrapped activity when invoked as a no-argument callback.
 */
package app.elmero

import androidx.appcompat.app.AppCompatActivity

class FinishActivityAction(
    private val activity: AppCompatActivity
) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
