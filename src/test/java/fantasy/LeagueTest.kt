package fantasy

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import app.tube11.Tube11IntentFactory
import backend.BackendStandIn
import com.drabetia.tube11.homescreen.daltetia.DalteTiaActivity
import home.HomeRun
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppRun

/** F2: a league card opens the league screen (Tube11IntentFactory + League_id); its contests tab lists the league's contests. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class LeagueTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    private fun composeRoot(v: View): ViewRootForTest? = when (v) {
        is ViewRootForTest -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { composeRoot(v.getChildAt(it)) }
        else -> null
    }

    /**
     * Lays out what Compose holds pending before each look, as Compose's own test rule does when
     * idle: here no draw pass runs it (the tabs and pages are measured only then).
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun laidOutTexts(screen: DalteTiaActivity): List<String> {
        composeRoot(screen.window.decorView)?.measureAndLayoutForTest()
        return FanRun.texts(screen)
    }

    @Test
    fun theContestsTabListsTheLeaguesContests() {
        HomeRun.registeredUser(standIn, "9876500011")
        val intent = Tube11IntentFactory().createPrimaryIntent(AppRun.app).putExtra("League_id", "201")
        val screen = AppRun.launch(intent) as DalteTiaActivity
        // The tabs, then the two contests' prize pools (1000 and 100) on the contests tab.
        val shown = AppRun.runUntil(20) {
            laidOutTexts(screen).let { t -> "Contests" in t && t.any { it.endsWith("1000") } && t.any { it.endsWith("100") && !it.endsWith("1000") } }
        }
        assertTrue("${FanRun.texts(screen)} ${standIn.calls()}", shown)
        assertTrue("GET tube11/client/contests" in standIn.calls())
    }
}
