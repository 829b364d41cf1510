package app.tube11

import android.content.Context
import android.content.Intent
import app.navigation.IntentProvider
import com.drabetia.tube11.homescreen.daltetia.DalteTiaActivity
import com.drabetia.tube11.howtoplay.Tube11HelpActivity

/**
 * Intent factory for the Tube11 feature.
 * Provides activity intents for the league contest and help screens.
 */
class Tube11IntentFactory : IntentProvider {
    /**
     * Returns the league contest intent unstarted; the caller must start it.
     */
    override fun createPrimaryIntent(context: Context): Intent {
        return Intent(context, DalteTiaActivity::class.java)
    }

    /**
     * Returns the Tube11 help intent, also unstarted.
     */
    override fun createSecondaryIntent(context: Context): Intent {
        return Intent(context, Tube11HelpActivity::class.java)
    }
}
