package fantasy

import androidx.lifecycle.lifecycleScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.account.FeaturedLeague
import app.account.TemplateType
import app.account.UpcomingLeague
import backend.BackendStandIn
import com.drabetia.betterhome.ui.BetterHomeActivity
import com.drabetia.betterhome.ui.tube11.JoinLeagueClick
import com.drabetia.splash.SplashActivity
import com.drabetia.tube11.homescreen.daltetia.DalteTiaActivity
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
 * F1: the leagues tab's view model (Tube11HomeViewModel, made by the Compose home) pages GET
 * tube11/client/leagues/v2 and GET banners?type=tube11; a league card opens the league screen.
 * Its screen (Tube11HomeScreenInit) doesn't compile yet, so the test reads the view model's pages.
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

    private object Same : DiffUtil.ItemCallback<UpcomingLeague>() {
        override fun areItemsTheSame(a: UpcomingLeague, b: UpcomingLeague) = a.id == b.id
        override fun areContentsTheSame(a: UpcomingLeague, b: UpcomingLeague) = a == b
    }

    private object NoUpdates : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {}
        override fun onRemoved(position: Int, count: Int) {}
        override fun onMoved(fromPosition: Int, toPosition: Int) {}
        override fun onChanged(position: Int, count: Int, payload: Any?) {}
    }

    @Test
    fun theLeaguesTabListsTheLeaguesAndACardOpensItsLeague() {
        AppRun.launch(SplashActivity::class.java)
        check(AppRun.nextActivity() != null)
        val home = Robolectric.buildActivity(BetterHomeActivity::class.java, AppRun.register(standIn, "9876500071"))
            .setup().also { screen = it }.get()
        val tab = home.tube11HomeViewModel
        tab.getLeaguesV2()
        tab.fetchBanner()

        // The list the tab shows: the pages of the view model's leagues flow.
        val leagues = AsyncPagingDataDiffer(Same, NoUpdates, Dispatchers.Main, Dispatchers.Main)
        check(AppRun.runUntil { tab.leaguesState.value is UiState.Content })
        @Suppress("UNCHECKED_CAST")
        val pages = (tab.leaguesState.value as UiState.Content<Flow<PagingData<UpcomingLeague>>>).data
        home.lifecycleScope.launch { pages.collectLatest { leagues.submitData(it) } }
        val listed = AppRun.runUntil(20) { leagues.snapshot().items.isNotEmpty() && tab.bannersState.value is UiState.Content }
        assertTrue(standIn.calls().toString(), listed)
        val league = leagues.snapshot().items.single()
        assertEquals("201" to "Music Week League", league.id to league.title)
        @Suppress("UNCHECKED_CAST")
        val featured = (tab.featuredLeaguesState.value as UiState.Content<List<FeaturedLeague>>).data
        assertEquals("1000", featured.single().featuredPoolPrize)
        assertTrue("GET tube11/client/leagues/v2" in standIn.calls() && "GET banners" in standIn.calls())

        // Tapping the card (as LeagueItemsRenderer wires it) opens the league screen with its id.
        JoinLeagueClick(TemplateType.BLUEPRINT.name == league.status, tab, league, home, home.tube11Finder).invoke()
        val opened = AppRun.nextActivity()!!
        assertEquals(DalteTiaActivity::class.java.name, opened.component!!.className)
        assertEquals("201", opened.getStringExtra("League_id"))
    }
}
