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

/** F9: the help icon's screen (Tube11IntentFactory's help intent) lists the how-to-play topics of R.raw.help. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class HelpTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    @Test
    fun theHelpScreenListsTheTopics() {
        HomeRun.registeredUser(standIn, "9876500031")
        val screen = AppRun.launch(Tube11IntentFactory().createSecondaryIntent(AppRun.app))
        val shown = AppRun.runUntil { FanRun.texts(screen).containsAll(listOf("What is Tube11?", "How do I create a team?")) }
        assertTrue("${FanRun.texts(screen)}", shown)
    }
}
