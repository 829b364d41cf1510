/*
 * Builds the intent that opens the search screen, accepting only an activity context and throwing
 * IllegalArgumentException for any other.
 */
package search.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.intent6.IntentFactory
import com.drabetia.uisearch.ui.SearchUiActivity

class SearchIntentFactory : IntentFactory {

    override fun createIntent(context: Context): Intent {
        return if (context is Activity) {
            // No flags or extras are set here, so callers add any they need.
            Intent(
                context,
                SearchUiActivity::class.java,
            )
        } else {
            throw IllegalArgumentException("Context must be activity context.")
        }
    }
}
