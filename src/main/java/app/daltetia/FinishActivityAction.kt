/*
 * A function object that finishes the given activity when it is invoked.
 */
package app.daltetia

import androidx.activity.ComponentActivity

class FinishActivityAction(private val activity: ComponentActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
