package fantasy

import android.app.Activity
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.tube11.Tube11IntentFactory
import backend.BackendStandIn
import com.drabetia.tube11.create_team.CreateTeamActivity
import com.drabetia.tube11.homescreen.daltetia.DalteTiaActivity
import home.HomeRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppRun
import testing.Frames

/** A team tapped on the league screen's My teams tab opens its preview with its videos. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PreviewTeamTest {
    private val standIn = BackendStandIn.start()
    /**
     * Every screen the tests open goes through this holder, so that stop can end them all with one
     * call.
     */
    private val screens = Frames.Screens()

    @After
    fun stop() {
        screens.endAll()
        standIn.stop()
    }

    private fun until(screen: Activity, seconds: Int = 20, done: () -> Boolean) = FanRun.until(standIn, screen, seconds, done)

    @Test
    fun aTeamOnMyTeamsOpensItsPreview() {
        // Zeroes the animator duration scale and turns off the home's animations before any screen
        // opens.
        Settings.Global.putFloat(AppRun.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        HomeRun.animationsOff()
        // The team saved here is the T1 that the test later taps on My teams.
        FanRun.teamSaved(HomeRun.registeredUser(standIn, "9876500032"))
        val league = screens.open(DalteTiaActivity::class.java, Tube11IntentFactory().createPrimaryIntent(AppRun.app).putExtra("League_id", "201"))
        // The tab is polled for until it is clickable, because the league screen's content comes
        // after setup returns.
        until(league) { FanRun.clickable(league, "My teams") != null }
        FanRun.click(league, "My teams")
        until(league) { FanRun.clickable(league, "T1") != null }
        FanRun.click(league, "T1")
        // Tapping the team only starts an activity, so the test reads the started intent and opens
        // it itself.
        val intent = AppRun.nextActivity()!!
        assertEquals("PreviewTeamWithEditIcon", intent.getStringExtra("TEAM_CREATION_START_DESTINATION"))
        val preview = screens.open(CreateTeamActivity::class.java, intent)
        // The team's three videos, one per category, from GET tube11/client/user-team?team_id.
        until(preview) { FanRun.texts(preview).containsAll(listOf("Top song", "Stand-up set", "Speedrun")) }
        assertTrue("GET tube11/client/user-team" in standIn.calls())
    }

    @Test
    fun aVideoTappedWhilePickingOpensItsChart() {
        Settings.Global.putFloat(AppRun.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        HomeRun.animationsOff()
        HomeRun.registeredUser(standIn, "9876500034")
        // Opens team picking for league 201 straight from its intent, without passing through the
        // league screen.
        val picking = screens.open(CreateTeamActivity::class.java, CreateTeamActivity.createIntent(AppRun.app, "201"))
        until(picking) { "Top song" in FanRun.texts(picking) }
        // The video's thumbnail (its own tap target inside the row that picks it) opens the chart.
        val row = FanRun.nodes(picking).first { n ->
            n.config.getOrNull(SemanticsProperties.ToggleableState) != null &&
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Top song" } == true
        }
        // Taps the row's first clickable child, the thumbnail, rather than the toggleable row
        // itself, so that the video is not picked.
        row.children.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        // Views 1200 -> 4100 over the days the stand-in holds.
        until(picking) { FanRun.texts(picking).let { "Views gained" in it && "2900" in it && "4100" in it } }
        // The chart's data comes from this league-scoped video request.
        assertTrue("GET tube11/client/league/201/video" in standIn.calls())
    }
}
