/*
 * No-argument callback that finishes the given activity when invoked.
 */
package zalvelix

import android.app.Activity

internal class FinishActivityAction(private val activity: Activity) : () -> Unit { override fun invoke() = activity.finish() }
