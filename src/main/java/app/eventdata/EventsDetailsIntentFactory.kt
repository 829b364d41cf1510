/*
 * Turns a bundle into an intent for the event details screen, nesting the whole bundle under one
 * extra key.
 */
package app.eventdata

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.intent.BundleIntentFactory
import com.drabetia.events.details.EventsDetailsActivity

class EventsDetailsIntentFactory : BundleIntentFactory {
    override fun createIntent(context: Context, bundle: Bundle): Intent {
        return Intent(context, EventsDetailsActivity::class.java)
            .putExtra("events_bundle_key", bundle)
    }
}
