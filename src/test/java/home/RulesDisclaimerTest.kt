package home

import android.content.Intent
import app.rules.RulesDisclaimerFragment
import backend.BackendStandIn
import com.drabetia.home.poll.PollingDetailsActivity
import com.drabetia.prod.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.Frames

/** A poll of a category with rules (the video poll: Entertainment, YT) shows the disclaimer row, whose tap opens the numbered rules. */
@RunWith(RobolectricTestRunner::class)
class RulesDisclaimerTest {
    private val standIn = BackendStandIn.start()
    private val screens = Frames.Screens()

    @After
    fun stop() {
        screens.endAll()
        standIn.stop()
    }

    @Test
    fun theDisclaimerRowOpensTheCategorysRules() {
        HomeRun.registeredUser(standIn, "9876500083")
        // Called before the screen opens, so its animators already start at zero duration.
        HomeRun.animationsOff()
        val screen = screens.open(PollingDetailsActivity::class.java, Intent(AppRun.app, PollingDetailsActivity::class.java).putExtra("poll_id", 201))
        val row = screen.getString(R.string.rules_disclaimer)
        assertTrue(ComposeRun.find(screen, row))
        assertTrue(ComposeRun.click(screen, row))

        // Assigned inside the runUntil lambda so the last lookup survives the wait; the lambda is
        // true only once the sheet's view shows some Compose text.
        var sheet: RulesDisclaimerFragment? = null
        assertTrue(AppRun.runUntil {
            sheet = screen.supportFragmentManager.findFragmentByTag(RulesDisclaimerFragment::class.java.simpleName) as RulesDisclaimerFragment?
            sheet?.view?.let { ComposeRun.texts(it).isNotEmpty() } == true
        })
        val texts = ComposeRun.texts(sheet!!.requireView())
        // The number prefix and the rule's wording are separate text nodes, so index 0 holds "1. "
        // and index 1 holds the rule.
        assertEquals("1. ", texts[0])
        assertTrue(texts[1], texts[1].startsWith("The result is decided by the video's public view count"))
    }
}
