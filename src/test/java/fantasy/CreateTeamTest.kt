package fantasy

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import backend.BackendStandIn
import backend.PayDesk
import backend.TeamBook
import com.drabetia.tube11.create_team.CreateTeamActivity
import home.HomeRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.AppRun
import testing.Frames

/** A team of one video per category within the credits, its captain and vice captain, saved (CreateTeamActivity.createIntent). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CreateTeamTest {
    private val standIn = BackendStandIn.start()
    private var screen: ActivityController<CreateTeamActivity>? = null
    private val phone = "9876500031"

    @After
    fun stop() {
        screen?.let { Frames.end(it) }
        standIn.stop()
    }

    /** The team builder for league 201, as the league screen's create-team button opens it. */
    private fun builder(): CreateTeamActivity {
        HomeRun.registeredUser(standIn, phone)
        val intent = CreateTeamActivity.createIntent(AppRun.app, "201")
        return Robolectric.buildActivity(CreateTeamActivity::class.java, intent).setup().also { screen = it }.get()
    }

    private fun until(activity: CreateTeamActivity, seconds: Int = 10, done: (List<String>) -> Boolean) {
        val ok = AppRun.runUntil(seconds) {
            Frames.layOut(activity)
            done(FanRun.texts(activity))
        }
        assertTrue("${FanRun.texts(activity)} ${standIn.calls()}", ok)
    }

    /** The tappable nodes showing [label], in screen order. */
    private fun tappable(activity: CreateTeamActivity, label: String): List<SemanticsNode> = FanRun.nodes(activity).filter { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
    }

    private fun tap(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The (View) button showing [label] under [view]. */
    private fun button(view: View, label: String): Button? = when {
        view is Button && view.text.toString() == label -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), label) }
        else -> null
    }

    /** The dialog showing "Join another contest" (InfoDialog opens it as a bottom sheet dialog). */
    private fun shownDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
        it.isShowing && button(it.window!!.decorView, "Join another contest") != null
    }

    /** Lets the screen catch up with a tap (the buttons read the view model's state as the screen last collected it). */
    private fun settle(activity: CreateTeamActivity) {
        AppRun.runUntil(1) { Frames.layOut(activity); false }
    }

    /** Picks Top song (10), Stand-up set (9) and Speedrun (11): one per category, 30 of the 30 credits. */
    private fun pickTeam(activity: CreateTeamActivity) {
        until(activity, 20) { "Top song" in it }
        FanRun.click(activity, "Top song")
        FanRun.click(activity, "Comedy")
        until(activity) { "Stand-up set" in it }
        FanRun.click(activity, "Stand-up set")
        FanRun.click(activity, "Gaming")
        until(activity) { "Speedrun" in it }
        FanRun.click(activity, "Speedrun")
        until(activity) { "3/3" in it }
    }

    @Test
    fun aTeamWithItsCaptainAndViceCaptainIsSaved() {
        val activity = builder()
        pickTeam(activity)
        FanRun.click(activity, "Next")
        until(activity) { "Captain gets 2x points, vice captain gets 1.5x points" in it && tappable(activity, "Vice captain").size == 3 }
        tap(tappable(activity, "Captain")[0])
        tap(tappable(activity, "Vice captain")[2])
        settle(activity)
        FanRun.click(activity, "Save")
        until(activity, 20) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val team = TeamBook.teams(standIn, phone).single()
        assertEquals(setOf("v1", "v3", "v5"), (team["videos"] as List<*>).toSet())
        assertEquals("v1", team["captain"])
        assertEquals("v5", team["vice_captain"])
    }

    @Test
    fun thePointsInfoIconExplainsPoints() {
        val activity = builder()
        until(activity, 20) { "Points" in it && "Top song" in it }
        val label = FanRun.nodes(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Points" } == true }.boundsInRoot
        // The info icon just after the header's "Points" label.
        val icon = FanRun.nodes(activity).filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("")
        }.minBy { Math.abs(it.boundsInRoot.left - label.right) + Math.abs(it.boundsInRoot.center.y - label.center.y) }
        tap(icon)
        until(activity) { "Points show how well a video is doing. Your team scores the points of its videos." in it }
    }

    @Test
    fun aPickPastTheCreditsIsRefusedAndOneThatFitsIsTaken() {
        val activity = builder()
        until(activity, 20) { "Top song" in it }
        FanRun.click(activity, "Top song")
        FanRun.click(activity, "Comedy")
        until(activity) { "Sketch" in it }
        FanRun.click(activity, "Sketch")
        FanRun.click(activity, "Gaming")
        until(activity) { "Speedrun" in it && "2/3" in it }
        // 10 + 12 used of 30: Speedrun (11) would pass the cap, so the team stays at two with 8 credits left.
        FanRun.click(activity, "Speedrun")
        settle(activity)
        val shown = FanRun.texts(activity)
        assertTrue("$shown", "2/3" in shown && "8" in shown)
        // A pick that fits still goes through after the refused one: Let's play (7) makes the team.
        FanRun.click(activity, "Let's play")
        until(activity) { "3/3" in it }
    }

    @Test
    fun nextNeedsAMemberFromEachCategory() {
        val activity = builder()
        until(activity, 20) { "Top song" in it }
        FanRun.click(activity, "Top song")
        until(activity) { "1/3" in it }
        FanRun.click(activity, "Next")
        settle(activity)
        val shown = FanRun.texts(activity)
        assertTrue("$shown", "Select one member from each category" in shown && "Captain gets 2x points, vice captain gets 1.5x points" !in shown)
    }

    @Test
    fun captainAndViceCaptainMustBeTwoPicks() {
        val activity = builder()
        pickTeam(activity)
        FanRun.click(activity, "Next")
        until(activity) { tappable(activity, "Vice captain").size == 3 }
        FanRun.click(activity, "Save")
        until(activity) { "Select Captain & Vice Captain" in it }
        // The captain can't be vice captain too: the team stays unsaved.
        tap(tappable(activity, "Captain")[0])
        settle(activity)
        tap(tappable(activity, "Vice captain")[0])
        settle(activity)
        FanRun.click(activity, "Save")
        settle(activity)
        assertTrue("${standIn.calls()}", "POST tube11/client/user-team" !in standIn.calls())
        assertTrue(TeamBook.teams(standIn, phone).isEmpty() && !activity.isFinishing)
    }

    @Test
    fun theSameTeamTwiceAsksToJoinAnotherContest() {
        val activity = builder()
        // The user already has this team (as a save from this screen sends it).
        FanRun.teamSaved(PayDesk.token(standIn, phone), viceCaptain = "v5")
        pickTeam(activity)
        FanRun.click(activity, "Next")
        until(activity) { tappable(activity, "Vice captain").size == 3 }
        tap(tappable(activity, "Captain")[0])
        tap(tappable(activity, "Vice captain")[2])
        settle(activity)
        FanRun.click(activity, "Save")
        // "BetterApp-TUBE11-412": a dialog that only leaves the screen, and no second team.
        until(activity, 20) { shownDialog() != null }
        val dialog = shownDialog()!!
        assertFalse(shadowOf(dialog).isCancelable)
        button(dialog.window!!.decorView, "Join another contest")!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(1, TeamBook.teams(standIn, phone).size)
    }
}
