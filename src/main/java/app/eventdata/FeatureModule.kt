/*
 * Acts as a ConfigStore that routes deep-link URLs for one of three features chosen by
 * featureType: hasKey tells whether a URL belongs to that feature, setup opens the matching
 * screen, and getValue names the feature. All three methods branch on the same featureType value,
 * so one module answers only for its own feature.
 */
package app.eventdata

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.tube11.ContestRoutes
import com.drabetia.events.details.EventsDetailsActivity
import com.drabetia.tube11.zalronex.ZalroNexActivity
import com.drabetia.uimissions.ui.MissionsActivity
import config.store.ConfigStore
import missions.MissionPaths

// featureType: 0 = events, 1 = Tube11, anything else = missions
class FeatureModule(val featureType: Int): ConfigStore {

    override fun hasKey(url: String): Boolean {
        return when (featureType) {
            0 -> {
                // Regex.matches needs the whole string to fit the pattern, so only the exact
                // strings "/events" or "/event" return true.
                EventPaths.eventsPath.matches(url) || EventPaths.eventPath.matches(url)
            }

            1 -> {
                ContestRoutes.contestRoute.matches(url)
            }

            else -> {
                MissionPaths.missionsPath.matches(url)
            }
        }
    }

    override fun setup(context: Context, url: String) {
        when (featureType) {
            0 -> {
                // A URL without an id opens nothing; an id that is not a number makes toInt throw.
                val eventId = Uri.parse(url).getQueryParameter("id")
                eventId?.let { nnEventId ->
                    val bundle = Bundle().apply { putInt("events_id_key", nnEventId.toInt()) }
                    context.startActivity(
                        Intent(context, EventsDetailsActivity::class.java)
                            .putExtra("events_bundle_key", bundle)
                    )
                }
            }

            1 -> {
                // The route is checked again here, so a URL that does not match opens nothing.
                if (ContestRoutes.contestRoute.matches(url))
                    context.startActivity(
                        Intent(context, ZalroNexActivity::class.java)
                            .putExtra("LEAGUE_ID", Uri.parse(url).getQueryParameter("league_id"))
                            .putExtra("CONTEST_ID", Uri.parse(url).getQueryParameter("contest_id"))
                    )
            }

            else -> {
                // Opens the missions screen whatever the URL holds.
                context.startActivity(
                    Intent(context, MissionsActivity::class.java))
            }

        }

    }

    override fun getValue(): String {
        return when (featureType) {
            0 -> "EventsFeature"
            1 -> "Tube11"
            else -> "MissionFeature"
        }
    }

}
