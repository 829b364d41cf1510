package app.navigation3

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Builds the Intent that opens an Activity with the given arguments.
 */
interface ActivityIntentFactory {
    /**
     * params may be null, so implementations must handle opening without arguments.
     */
    fun createIntent(context: Context, params: Bundle?): Intent
}
