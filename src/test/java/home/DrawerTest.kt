/*
 * Launches the drawer as a registered user and drives its entries through ComposeRun. Logout is
 * followed by draining the started intents until one with the login action appears. That intent is
 * then resolved to LoginActivity, and the POST logout call is checked. The FAQ and Contact us
 * entries each lead to a web view, and the test checks the URL each one last loaded against the
 * backend base URL. The Telegram entry must start a view intent and show no toast. webView finds
 * the first WebView in a view tree.
 */
package home

import android.content.Intent
import backend.BackendStandIn
import android.webkit.WebView
import com.drabetia.betterhome.ui.DrawerActivity
import com.drabetia.home.bottom_tab_more.ContactUsWebViewActivity
import com.drabetia.uimorescene.ui.web.ComposeWebViewActivity
import com.drabetia.onboarding.login.LoginActivity
import com.drabetia.prod.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.AppRun

/** The drawer's logout ends the session at the backend and opens login; its web pages open in their web views. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    @Test
    fun logoutEndsTheSessionAndOpensLogin() {
        HomeRun.registeredUser(standIn, "9876500051")
        // The drawer is launched with an explicit intent after registration, without going through
        // the home screen.
        val drawer = AppRun.launch(Intent(AppRun.app, DrawerActivity::class.java))
        check(AppRun.runUntil { ComposeRun.click(drawer, "Logout") })

        var login: Intent? = null
        assertTrue(AppRun.runUntil(15) {
            // Drains the started activities one at a time, keeping only one with the login action.
            // break stops the loop when the queue is empty, so runUntil polls again later.
            while (login == null) login = (shadowOf(AppRun.app).nextStartedActivity ?: break).takeIf { it.action == "better.onboarding.login" }
            login != null
        })
        assertTrue("POST logout" in standIn.calls())
        // The login intent is named by action only, so it is resolved through the package manager
        // to find its activity.
        val resolved = AppRun.app.packageManager.resolveActivity(login!!, 0)!!
        assertEquals(LoginActivity::class.java.name, resolved.activityInfo.name)
    }

    @Test
    fun faqAndContactUsOpenTheirPagesInWebViews() {
        HomeRun.registeredUser(standIn, "9876500052")
        val drawer = AppRun.launch(Intent(AppRun.app, DrawerActivity::class.java))
        check(AppRun.runUntil { ComposeRun.click(drawer, "FAQ") })
        val faq = AppRun.nextActivity()!!
        assertEquals(ComposeWebViewActivity::class.java.name, faq.component!!.className)
        val faqScreen = AppRun.launch(faq)
        // Polls until the web view found in the FAQ screen has loaded the backend base URL
        // followed by "faqs".
        assertTrue(AppRun.runUntil { webView(faqScreen.window.decorView)?.let { shadowOf(it).lastLoadedUrl } == AppRun.app.getString(R.string.backend_base_url) + "faqs" })
        assertTrue("FAQ" in ComposeRun.texts(faqScreen))

        // A second drawer is launched for Contact us, because the first one has already opened the
        // FAQ.
        val drawer2 = AppRun.launch(Intent(AppRun.app, DrawerActivity::class.java))
        check(AppRun.runUntil { ComposeRun.click(drawer2, "Contact us") })
        val contact = AppRun.launch(AppRun.nextActivity()!!) as ContactUsWebViewActivity
        // Reads the contact page's web view through the activity's binding instead of searching
        // the view tree.
        assertEquals(AppRun.app.getString(R.string.backend_base_url) + "contact-us", shadowOf(contact.binding.webViewContactUs).lastLoadedUrl)
    }

    @Test
    fun joinOurTelegramOpensTheLinkWithoutAnError() {
        HomeRun.registeredUser(standIn, "9876500053")
        val drawer = AppRun.launch(Intent(AppRun.app, DrawerActivity::class.java))
        check(AppRun.runUntil { ComposeRun.click(drawer, "Join our Telegram") })
        // The sequence ends at the first null; first throws if no view intent was started before
        // that.
        val link = generateSequence { shadowOf(AppRun.app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("https://t.me/sampleapp", link.dataString)
        // A null latest toast means that no toast was shown.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    /**
     * Searches depth-first and returns the first WebView in child order, or null if the tree has
     * none.
     */
    private fun webView(view: android.view.View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
