package fantasy

import app.tube11.Tube11IntentFactory
import backend.BackendStandIn
import home.HomeRun
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppRun
import testing.Frames

/** The help icon's screen (Tube11IntentFactory's help intent) lists the how-to-play topics of R.raw.help. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class HelpTest {
    private val standIn = BackendStandIn.start()
    private val screens = Frames.Screens()

    @After
    fun stop() {
        screens.endAll()
        standIn.stop()
    }

    @Test
    fun theHelpScreenListsTheTopics() {
        HomeRun.registeredUser(standIn, "9876500031")
        val intent = Tube11IntentFactory().createSecondaryIntent(AppRun.app)
        // The activity class comes from the intent's component, so the test opens whichever screen
        // the factory points at.
        val screen = screens.open(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent)
        val shown = AppRun.runUntil { Frames.layOut(screen); FanRun.texts(screen).containsAll(listOf("What is Tube11?", "How do I create a team?")) }
        assertTrue("${FanRun.texts(screen)}", shown)
        // A topic's header first selects it, a second tap opens its sections (HelpAccordion).
        FanRun.click(screen, "What is Tube11?")
        // This one-second run never meets its condition, so it only lays out the first tap's state
        // before the second tap.
        AppRun.runUntil(1) { Frames.layOut(screen); false }
        FanRun.click(screen, "What is Tube11?")
        val opened = AppRun.runUntil { Frames.layOut(screen); "Tube11 is a fantasy game played with videos." in FanRun.texts(screen) }
        assertTrue("${FanRun.texts(screen)}", opened)
    }
}
