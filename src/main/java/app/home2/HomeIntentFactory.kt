package app.home2

import android.content.Context
import android.content.Intent
import app.intent2.IntentFactory
import com.drabetia.betterhome.ui.BetterHomeActivity
import com.drabetia.home.bottom_tab_home.HomeContainerActivity
import com.drabetia.home.poll.PollingDetailsActivity

/**
 * A factory for creating intents for the screens of the home feature.
 */
class HomeIntentFactory : IntentFactory {

    /**
     * Builds the primary intent, which opens the [BetterHomeActivity].
     *
     * @param context a Context object used to create the intent.
     */
    override fun buildPrimaryIntent(context: Context): Intent {
        // This is an explicit intent with no flags or extras; callers add any they need before
        // starting it.
        return Intent(
            context,
            BetterHomeActivity::class.java
        )
    }

    /**
     * Builds the secondary intent, which opens the [HomeContainerActivity].
     *
     * @param context a Context object used to create the intent.
     */
    override fun buildSecondaryIntent(context: Context): Intent {
        // Like the primary intent, it carries no flags or extras.
        return Intent(
            context,
            HomeContainerActivity::class.java
        )
    }

    /**
     * Builds the tertiary intent, which opens the [PollingDetailsActivity].
     *
     * @param context a Context object used to create the intent.
     */
    override fun buildTertiaryIntent(context: Context): Intent {
        // No event or poll id is attached here, so callers must supply one if the screen needs it.
        return Intent(
            context,
            PollingDetailsActivity::class.java
        )
    }
}
