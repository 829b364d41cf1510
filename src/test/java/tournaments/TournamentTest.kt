package tournaments

import android.content.Intent
import backend.BackendStandIn
import backend.ConfigBook
import backend.PayDesk
import backend.TourDesk
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.drabetia.events.details.EventsDetailsActivity
import com.drabetia.splash.SplashActivity
import topup.unlock.TopUpBottomSheet
import com.drabetia.uitournamentscene.ui.TournamentUiActivity
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel
import com.drabetia.betterhome.ui.BetterHomeActivity
import fantasy.FanRun
import home.ComposeRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.PayRun
import result.UiState
import testing.AppRun
import testing.Frames
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The home's tournament list; a registered user opens a paid tournament, taps join and confirms; the fee comes off the balance and leaving reports the join; the countdown. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class TournamentTest {
    private val standIn = BackendStandIn.start()
    private val phone = "9876500001"
    /** The join button's label for tournament 101's fee (JoinButtonContent's "Join at ₹…"). */
    private val join = "Join at ₹50.0"

    private var controller: ActivityController<TournamentUiActivity>? = null
    private var home: ActivityController<BetterHomeActivity>? = null

    @After
    fun stop() {
        controller?.let { Frames.end(it) }
        home?.let { Frames.end(it) }
        standIn.stop()
    }

    private fun open(id: String): TournamentUiActivity =
        Robolectric.buildActivity(TournamentUiActivity::class.java,
            Intent(AppRun.app, TournamentUiActivity::class.java).putExtra("TOURNAMENT_ID", id)).setup().also { controller = it }.get()

    /** Waits for [done], laying the screen's Compose content out as a frame would. */
    private fun laidOut(screen: TournamentUiActivity, done: () -> Boolean) = AppRun.runUntil(20) { Frames.layOut(screen); done() }

    /** The tournament screen's view model, as its navigation entry keeps it (or null before it is made). */
    private fun viewModelOf(screen: TournamentUiActivity): TournamentViewModel? {
        val store = screen.viewModelStore
        val nav = store.keys().map { store[it] }.firstOrNull { it?.javaClass?.simpleName == "NavControllerViewModel" } ?: return null
        val stores = nav.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(nav) as Map<*, *>
        return stores.values.map { it as androidx.lifecycle.ViewModelStore }
            .flatMap { entry -> entry.keys().map { entry[it] } }.filterIsInstance<TournamentViewModel>().firstOrNull()
    }

    private fun text(state: UiState<String>) = (state as? UiState.Success)?.data.orEmpty()

    /** Taps option [label] of the event row titled [title]. */
    private fun tapOption(screen: TournamentUiActivity, title: String, label: String) {
        val nodes = FanRun.nodes(screen)
        val row = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == title } == true }
        val option = nodes.drop(row + 1).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
        }
        option.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The Compose home's Tournament tab lists GET tournaments; a card opens its tournament. */
    @Test
    fun theHomeTournamentTabListsTheTournamentsAndACardOpensOne() {
        val next = AppRun.register(standIn, phone)
        val screen = Robolectric.buildActivity(BetterHomeActivity::class.java, next).setup().also { home = it }.get()
        assertTrue(AppRun.runUntil(20) { Frames.layOut(screen); ComposeRun.click(screen, "Tournament") })
        assertTrue(ComposeRun.texts(screen).toString(), AppRun.runUntil(20) {
            Frames.layOut(screen)
            ComposeRun.texts(screen).contains("Free Football Friday")
        })
        assertTrue("GET tournaments" in standIn.calls())
        assertTrue(ComposeRun.click(screen, "Free Football Friday"))
        val tournament = AppRun.nextActivity()
        assertEquals(TournamentUiActivity::class.java.name, tournament?.component?.className)
        assertEquals("102", tournament!!.getStringExtra("TOURNAMENT_ID"))
    }

    @Test
    fun joiningAPaidTournamentPaysItsFee() {
        PayRun.signedUp(standIn, phone)
        PayDesk.setBalance(standIn, phone, "TOPUP", 100.0)
        val screen = open("101")
        assertTrue(FanRun.texts(screen).toString(), AppRun.runUntil(20) { FanRun.clickable(screen, join) != null })
        FanRun.click(screen, join)
        assertTrue(AppRun.runUntil { FanRun.clickable(screen, "OK") != null })
        FanRun.click(screen, "OK")
        assertTrue(AppRun.runUntil(20) { "POST tournament/join" in standIn.calls() })
        assertTrue(AppRun.runUntil { PayDesk.balance(standIn, phone, "TOPUP") == 50.0 })
        // The success dialog, then the join button goes once the tournament is fetched again.
        assertTrue(FanRun.texts(screen).toString(), AppRun.runUntil { FanRun.clickable(screen, "OK") != null })
        FanRun.click(screen, "OK")
        assertTrue(AppRun.runUntil(20) {
            standIn.calls().count { it == "GET tournament/101/events" } >= 2 && FanRun.clickable(screen, join) == null
        })
        // Leaving after the join tells the caller so (result 100).
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
        assertEquals(100, shadowOf(screen).resultCode)
    }

    /** A phone narrower than the pager's 328dp cards still opens the tournament. */
    @Test
    @Config(qualifiers = "w320dp-h640dp")
    fun theTournamentOpensOnAPhoneNarrowerThanItsCards() {
        PayRun.signedUp(standIn, phone)
        val screen = open("101")
        assertTrue(FanRun.texts(screen).toString(), AppRun.runUntil(20) { FanRun.clickable(screen, join) != null })
    }

    @Test
    fun tooLittleBalanceShowsTheFailDialogWhoseButtonOpensTopUp() {
        PayRun.signedUp(standIn, phone)
        val screen = open("101")
        assertTrue(AppRun.runUntil(20) { FanRun.clickable(screen, join) != null })
        FanRun.click(screen, join)
        assertTrue(AppRun.runUntil { FanRun.clickable(screen, "OK") != null })
        FanRun.click(screen, "OK")
        // "402": the fail dialog, whose button opens the top-up screen; nothing was paid.
        assertTrue(FanRun.texts(screen).toString(), AppRun.runUntil(20) { FanRun.clickable(screen, "Top up") != null })
        FanRun.click(screen, "Top up")
        assertTrue(AppRun.nextActivity() != null)
        assertEquals(0.0, PayDesk.balance(standIn, phone, "TOPUP"), 0.001)
    }

    @Test
    fun theLeaderboardCardOpensTheJoinedUsersRanked() {
        PayRun.signedUp(standIn, phone)
        val me = TourDesk.join(standIn, phone, "101")
        val other = TourDesk.join(standIn, "9876500002", "101")
        val screen = open("101")
        // The card shows the leader (the first joined user); tapping it opens the leaderboard tab.
        assertTrue(FanRun.texts(screen).toString(), laidOut(screen) { FanRun.clickable(screen, "User $me") != null })
        FanRun.click(screen, "User $me")
        assertTrue(laidOut(screen) { "GET tournament/101/leaderboard" in standIn.calls() })
        assertTrue(FanRun.texts(screen).toString(), laidOut(screen) {
            FanRun.texts(screen).containsAll(listOf("1.", "User $me", "2.", "User $other"))
        })
    }

    /** Nobody has joined tournament 102, which has two prizes: its leaderboard shows the winnings instead. */
    @Test
    fun anEmptyLeaderboardShowsTheWinningsInItsPlace() {
        PayRun.signedUp(standIn, phone)
        val screen = open("102")
        assertTrue(FanRun.texts(screen).toString(), laidOut(screen) { FanRun.clickable(screen, "-") != null })
        FanRun.click(screen, "-")
        assertTrue(laidOut(screen) { "GET tournament/102/leaderboard" in standIn.calls() })
        assertTrue(FanRun.texts(screen).toString(), laidOut(screen) { FanRun.texts(screen).containsAll(listOf("500", "250")) })
    }

    @Test
    fun aLockedEventOpensTheTopUpSheetWithTheConfiguredMinimumAndAnOpenOneItsDetails() {
        // The launcher loads the config the stand-in serves.
        ConfigBook.set(standIn, "minimum_topup_for_full_app", 120)
        AppRun.launch(SplashActivity::class.java)
        assertTrue(AppRun.nextActivity() != null)
        PayRun.signedUp(standIn, phone)
        TourDesk.join(standIn, phone, "101")
        val screen = open("101")
        assertTrue(FanRun.texts(screen).toString(), laidOut(screen) { "Will the final score exceed 300?" in FanRun.texts(screen) })
        tapOption(screen, "Will the final score exceed 300?", "Yes")
        assertTrue(laidOut(screen) {
            screen.supportFragmentManager.findFragmentByTag("TopUpBottomSheet") != null
        })
        val sheet = screen.supportFragmentManager.findFragmentByTag("TopUpBottomSheet") as TopUpBottomSheet
        assertEquals(120, sheet.minimumTopUp)
        sheet.dismiss()
        tapOption(screen, "Will India win the first match?", "Yes")
        val next = AppRun.nextActivity()
        assertEquals(EventsDetailsActivity::class.java.name, next?.component?.className)
        assertEquals(5001, next!!.getBundleExtra("events_bundle_key")!!.getInt("events_id_key"))
    }

    @Test
    fun theCountdownCountsDownTheHoursLeftWithinADay() {
        PayRun.signedUp(standIn, phone)
        val screen = open("102")
        // An hour left: the time label reads "Hours Left" and the "hh:mm:ss" value ticks down each second.
        assertTrue(AppRun.runUntil(20) { viewModelOf(screen)?.let { text(it.timeValueFlow.value).isNotEmpty() } == true })
        val viewModel = viewModelOf(screen)!!
        assertEquals("Hours Left", text(viewModel.timeLabelFlow.value))
        val first = text(viewModel.timeValueFlow.value)
        assertTrue(first, first == "01:00:00" || first.startsWith("00:59:"))
        assertTrue(AppRun.runUntil { text(viewModel.timeValueFlow.value) < first })
    }
}
