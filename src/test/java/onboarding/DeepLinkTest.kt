package onboarding

import android.content.Intent
import android.net.Uri
import androidx.startup.InitializationProvider
import backend.BackendStandIn
import com.drabetia.deeplinkengine.DeeplinkNavigationActivity
import com.drabetia.home.poll.PollingDetailsActivity
import com.drabetia.onboarding.login.LoginActivity
import com.drabetia.splash.SplashActivity
import com.drabetia.payments.ui.TopupActivity
import com.drabetia.tube11.zalronex.ZalroNexActivity
import com.drabetia.uimissions.ui.MissionsActivity
import com.drabetia.uitournamentscene.ui.TournamentUiActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** A deep link opens its screen when logged in; logged out it is kept and login opens. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private val standIn = BackendStandIn.start()

    /** The manifest's App Startup provider registers the deep-link features, as at the app's start. */
    @Before
    fun startup() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.drabetia.prod.androidx-startup")
    }

    @After
    fun stop() = standIn.stop()

    private fun open(link: String): Intent? {
        AppRun.launch(DeeplinkNavigationActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        return AppRun.nextActivity()
    }

    @Test
    fun aPollLinkOpensThePollWhenLoggedIn() {
        AppRun.register(standIn, "9876500041")
        AppRun.launch(SplashActivity::class.java)
        check(AppRun.nextActivity() != null)

        val next = open("btropn://poll?id=7")!!
        assertEquals(PollingDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(7, next.getIntExtra("poll_id", 0))
    }

    /** The payments, missions, contest and tournament features' links, each handled by the feature an initializer registered. */
    @Test
    fun theTopupMissionsContestAndTournamentLinksOpenTheirScreens() {
        AppRun.register(standIn, "9876500042")
        AppRun.launch(SplashActivity::class.java)
        check(AppRun.nextActivity() != null)

        assertEquals(TopupActivity::class.java.name, open("btropn://topup")!!.component!!.className)
        assertEquals(MissionsActivity::class.java.name, open("btropn://missions")!!.component!!.className)
        val contest = open("btropn://tube11-contest?league_id=201&contest_id=301")!!
        assertEquals(ZalroNexActivity::class.java.name, contest.component!!.className)
        assertEquals("301", contest.getStringExtra("CONTEST_ID"))
        val tournament = open("btropn://tournament?id=101")!!
        assertEquals(TournamentUiActivity::class.java.name, tournament.component!!.className)
        assertEquals("101", tournament.getStringExtra("TOURNAMENT_ID"))
    }

    @Test
    fun aCategoryLinkLoggedOutIsKeptAndLoginOpens() {
        // A web link on a cold start: the splash opens, then login.
        assertEquals(SplashActivity::class.java.name, open("https://links.example/open?source=category&id=1")!!.component!!.className)
        AppRun.launch(SplashActivity::class.java)
        assertEquals(LoginActivity::class.java.name, AppRun.nextActivity()!!.component!!.className)

        // The link is kept (rewritten into the app scheme) for the home to open after login.
        val engine = ((AppRun.app as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.di.AppComponentImpl)
            .bonusRepositoryProvider.get()
        assertEquals("category", engine.getAction())
        assertEquals("1", engine.resolveUri("id"))
    }
}
