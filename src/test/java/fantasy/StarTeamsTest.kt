package fantasy

import android.app.Activity
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.layout.findRootCoordinates
import androidx.lifecycle.ViewModelProvider
import app.tube11.Tube11IntentFactory
import backend.BackendStandIn
import com.drabetia.tube11.create_team.CreateTeamActivity
import com.drabetia.tube11.homescreen.daltetia.DalteTiaActivity
import com.drabetia.tube11.homescreen.pick_star_team.StarTeamsActivity
import com.drabetia.tube11.homescreen.pick_star_team.ZalveLixViewModel
import com.google.gson.JsonParser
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
import java.net.HttpURLConnection
import java.net.URL

/** The league screen's "pick star teams" prompt opens the star teams; picking one makes it the user's team. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class StarTeamsTest {
    private val standIn = BackendStandIn.start()
    /**
     * Holds every screen the tests open, so that stop can end them together.
     */
    private val screens = Frames.Screens()

    @After
    fun stop() {
        screens.endAll()
        standIn.stop()
    }

    private fun until(screen: Activity, seconds: Int = 20, done: () -> Boolean) = FanRun.until(standIn, screen, seconds, done)

    /** The user's teams in league 201 as the stand-in lists them. */
    private fun teams(token: String) = (URL("http://127.0.0.1:${BackendStandIn.PORT}/tube11/client/user-team?league_id=201")
        .openConnection() as HttpURLConnection).run {
        // The token from registeredUser is passed as the Authorization value exactly as it is.
        setRequestProperty("Authorization", token)
        // Reads the whole body and returns its results array; each call to teams makes a fresh
        // request.
        JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject.getAsJsonArray("results")
    }

    /** Whether the congratulations sheet is up (a hidden sheet lies below the window). */
    private fun sheetUp(screen: Activity) = FanRun.nodes(screen).any { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Congratulations!" } == true &&
            n.positionInRoot.y < n.layoutInfo.coordinates.findRootCoordinates().size.height
    }

    @Test
    fun aPickedStarTeamBecomesTheUsersTeam() {
        // Turns off animator and home animations before the screens open.
        Settings.Global.putFloat(AppRun.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        HomeRun.animationsOff()
        val token = HomeRun.registeredUser(standIn, "9876500031")
        val league = screens.open(DalteTiaActivity::class.java, Tube11IntentFactory().createPrimaryIntent(AppRun.app).putExtra("League_id", "201"))
        // Waits until the prompt can be clicked, because the league content arrives after setup.
        until(league) { FanRun.clickable(league, "Pick star teams for this battle") != null }
        FanRun.click(league, "Pick star teams for this battle")
        // The prompt's tap starts an activity; the intent is checked for StarTeamsActivity and
        // then opened by hand.
        val intent = AppRun.nextActivity()!!
        assertEquals(StarTeamsActivity::class.java.name, intent.component!!.className)
        val stars = screens.open(StarTeamsActivity::class.java, intent)
        until(stars) { "Star picks" in FanRun.texts(stars) && FanRun.radios(stars).isNotEmpty() }
        assertTrue("GET tube11/client/star-teams" in standIn.calls())
        // A hidden sheet is already in the semantics tree but lies below the window, so sheetUp
        // must be false at this point.
        assertTrue("the sheet shows before the pick", !sheetUp(stars))
        // Picks the first radio by calling its OnClick action directly.
        FanRun.radios(stars).first().config[SemanticsActions.OnClick].action!!.invoke()
        // ViewModelProvider on the activity returns the model the activity already holds, so the
        // test sees the same state.
        val model = ViewModelProvider(stars)[ZalveLixViewModel::class.java]
        // Because until takes a Boolean condition, this waits until uiState's value is true before
        // Next is tapped.
        until(stars) { model.uiState.value }
        FanRun.click(stars, "Next")
        // The pick copies the star team (captain v4) into the user's teams, and the congratulations sheet comes up.
        until(stars) { "POST tube11/client/star-teams" in standIn.calls() }
        until(stars) { sheetUp(stars) }
        // After the copy, the user has exactly one team in league 201.
        assertEquals(1, teams(token).size())
        // Reads the id of the first team's captain object.
        assertEquals("v4", teams(token)[0].asJsonObject.getAsJsonObject("captain").get("id").asString)
        FanRun.click(stars, "Continue to contest")
        // Continue to contest finishes the star teams screen.
        assertTrue(stars.isFinishing)
    }

    @Test
    fun aStarTeamTappedOpensItsPreview() {
        Settings.Global.putFloat(AppRun.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        HomeRun.animationsOff()
        HomeRun.registeredUser(standIn, "9876500033")
        val league = screens.open(DalteTiaActivity::class.java, Tube11IntentFactory().createPrimaryIntent(AppRun.app).putExtra("League_id", "201"))
        until(league) { FanRun.clickable(league, "Pick star teams for this battle") != null }
        FanRun.click(league, "Pick star teams for this battle")
        // Opens the activity that the prompt's tap started, without checking its class.
        val stars = screens.open(StarTeamsActivity::class.java, AppRun.nextActivity()!!)
        until(stars) { FanRun.clickable(stars, "Star picks") != null }
        // Here "Star picks" is tapped as text rather than through a radio, and this opens the
        // team's preview.
        FanRun.click(stars, "Star picks")
        val intent = AppRun.nextActivity()!!
        // The preview is asked for by team id, and 901 is the id of the star team shown.
        assertEquals("901", intent.getStringExtra("TEAM_ID"))
        // The preview, without the edit icon, shows the star team's videos (v2, v4, v6).
        val preview = screens.open(CreateTeamActivity::class.java, intent)
        until(preview) { FanRun.texts(preview).containsAll(listOf("New single", "Sketch", "Let's play")) }
    }
}
