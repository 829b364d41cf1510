package fantasy

import android.provider.Settings
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.drabetia.uimorescene.ui.howtoplay.youtube.BetterYoutubeVideoPlayActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import backend.BackendStandIn
import backend.PayDesk
import com.drabetia.common.model.LeagueResponseModel
import com.drabetia.common.model.VersionModel
import com.drabetia.updateapp.UpdateAppActivity
import com.drabetia.prod.R
import com.google.gson.Gson
import com.drabetia.tube11.history.Tube11HistoryViewModel
import com.drabetia.betterhome.ui.BetterHomeActivity
import com.drabetia.splash.SplashActivity
import com.drabetia.tube11.homescreen.daltetia.DalteTiaActivity
import history.scene.DalteTiaClickAction
import home.ComposeRun
import home.HomeRun
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import result.UiState
import testing.AppRun
import testing.Frames

/**
 * F1: the Compose home's Tube11 tab (Tube11HomeScreen) pages GET tube11/client/leagues/v2 and
 * shows GET banners?type=tube11; a league card opens the league screen.
 */
@RunWith(RobolectricTestRunner::class)
class LeaguesTabTest {
    private val standIn = BackendStandIn.start()
    private var screen: ActivityController<BetterHomeActivity>? = null

    @After
    fun stop() {
        screen?.let { Frames.end(it) }
        standIn.stop()
    }

    private object NoUpdates : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {}
        override fun onRemoved(position: Int, count: Int) {}
        override fun onMoved(fromPosition: Int, toPosition: Int) {}
        override fun onChanged(position: Int, count: Int, payload: Any?) {}
    }

    /**
     * The Compose home, reached as a registered user once the splash has fetched the config; with
     * [config], the home is handed the app's bundled config so changed (as the login hands one on).
     */
    private fun home(phone: String, config: ((VersionModel) -> VersionModel)? = null): BetterHomeActivity {
        AppRun.launch(SplashActivity::class.java)
        check(AppRun.nextActivity() != null)
        val next = AppRun.register(standIn, phone)
        config?.let {
            val bundled = AppRun.app.resources.openRawResource(R.raw.versioncontrol).bufferedReader()
                .use { json -> Gson().fromJson(json, VersionModel::class.java) }
            next.putExtra("key_app_config", it(bundled))
        }
        return Robolectric.buildActivity(BetterHomeActivity::class.java, next).setup().also { screen = it }.get()
    }

    /** Opens the bottom bar's Tube11 tab and waits for a text containing [text]. */
    private fun leaguesTab(home: BetterHomeActivity, text: String) {
        Settings.Global.putFloat(AppRun.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        HomeRun.animationsOff()
        check(AppRun.runUntil(20) { Frames.layOut(home); ComposeRun.click(home, "Tube11") })
        val shown = AppRun.runUntil(20) { Frames.layOut(home); ComposeRun.texts(home).any { it.contains(text) } }
        assertTrue(ComposeRun.texts(home).toString() + standIn.calls(), shown)
    }

    /** [pages]' items as a list shows them once its first load is done (fails with the stand-in's calls else). */
    private fun <T : Any> shown(home: BetterHomeActivity, pages: Flow<PagingData<T>>, same: DiffUtil.ItemCallback<T>): List<T> {
        val list = AsyncPagingDataDiffer(same, NoUpdates, Dispatchers.Main, Dispatchers.Main)
        var loading = false
        var loaded = false
        list.addLoadStateListener {
            if (it.refresh is LoadState.Loading) loading = true else if (loading && it.refresh is LoadState.NotLoading) loaded = true
        }
        home.lifecycleScope.launch { pages.collectLatest { list.submitData(it) } }
        assertTrue(standIn.calls().toString(), AppRun.runUntil(20) { loaded })
        return list.snapshot().items
    }

    @Test
    fun theLeaguesTabListsTheLeaguesAndACardOpensItsLeague() {
        val home = home("9876500071")

        // The bottom bar's Tube11 tab shows the leagues of GET tube11/client/leagues/v2: Music Week
        // League is featured for its MEGA contest (pool 1000) and listed with its contest types.
        leaguesTab(home, "MEGA ₹ 1000")
        assertTrue("GET tube11/client/leagues/v2" in standIn.calls() && "GET banners" in standIn.calls())
        // Its two banners take turns.
        val tube11 = home.tube11HomeViewModel
        assertTrue(AppRun.runUntil { (tube11.pageIndex.value as? UiState.Content)?.data == 1 })

        // Tapping the card opens the league screen with its id.
        assertTrue(ComposeRun.click(home, "MEGA"))
        val opened = AppRun.nextActivity()!!
        assertEquals(DalteTiaActivity::class.java.name, opened.component!!.className)
        assertEquals("201", opened.getStringExtra("League_id"))
    }

    /** F9: the tab's floating how-to-play button opens the tutorial video by its id. */
    @Test
    fun theFloatingHowToPlayButtonOpensTheTutorialVideo() {
        val home = home("9876500074")
        leaguesTab(home, "MEGA ₹ 1000")
        // Its tap target is the clickable inside the floating action button (a button role).
        val target = FanRun.nodes(home).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.parent?.config?.getOrNull(SemanticsProperties.Role) == Role.Button
        }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        val video = AppRun.nextActivity()
        assertEquals(BetterYoutubeVideoPlayActivity::class.java.name, video?.component?.className)
        assertEquals("FPU0IAuM3mU", video!!.getStringExtra("video_id"))
    }

    @Test
    fun anAppBelowTheMinimumVersionIsAskedToUpdateAndTheUpdateScreenOpens() {
        // The config handed to the home asks for 9.0.0 at least; the app is 1.0.0.
        val home = home("9876500073") { it.copy(minSupportedVersion = "9.0.0") }
        leaguesTab(home, "Please update to continue")

        assertTrue(ComposeRun.click(home, "Update"))
        val update = AppRun.nextActivity()!!
        assertEquals(UpdateAppActivity::class.java.name, update.component!!.className)
        assertEquals("Update available", update.getStringExtra("Update_App_Title"))
        assertTrue(home.isFinishing)
    }

    private object SameLeague : DiffUtil.ItemCallback<LeagueResponseModel>() {
        override fun areItemsTheSame(a: LeagueResponseModel, b: LeagueResponseModel) = a.id == b.id
        override fun areContentsTheSame(a: LeagueResponseModel, b: LeagueResponseModel) = a == b
    }

    @Test
    fun aJoinedLeagueShowsUnderItsSectionInTheHistory() {
        val home = home("9876500072")
        val token = PayDesk.token(standIn, "9876500072")
        FanRun.joinedFreeContest(token)

        // The history scene's view model (hiltViewModel() in renderHistoryScreen) and its three tabs.
        val history = ViewModelProvider(home)[Tube11HistoryViewModel::class.java]
        history.fetchUpcomingItems()
        history.fetchOngoingItems()
        history.fetchCompletedItems()
        check(AppRun.runUntil { listOf(history.upcomingState, history.ongoingState, history.completedState).all { it.value is UiState.Content } })
        @Suppress("UNCHECKED_CAST")
        fun pages(state: kotlinx.coroutines.flow.StateFlow<UiState<Flow<PagingData<LeagueResponseModel>>>>) =
            (state.value as UiState.Content<Flow<PagingData<LeagueResponseModel>>>).data
        // Music Week League has not started: it shows under Upcoming, and On Going and Completed stay empty.
        val upcoming = shown(home, pages(history.upcomingState), SameLeague)
        assertEquals(listOf("Music Week League"), upcoming.map { it.title })
        assertTrue(shown(home, pages(history.ongoingState), SameLeague).isEmpty())
        assertTrue(shown(home, pages(history.completedState), SameLeague).isEmpty())
        assertTrue("GET tube11/client/user-leagues" in standIn.calls())

        // Its row (as LeagueItemsContent wires it) opens the league screen with the stats tab.
        DalteTiaClickAction("UPCOMING", upcoming.single(), home).invoke()
        val opened = AppRun.nextActivity()!!
        assertEquals(DalteTiaActivity::class.java.name, opened.component!!.className)
        assertEquals("201", opened.getStringExtra("League_id"))
        assertTrue(opened.getBooleanExtra("SHOW_STATS", false))
    }
}
