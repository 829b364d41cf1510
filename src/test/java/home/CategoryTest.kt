package home

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.category.CategoryIntentFactory
import backend.BackendStandIn
import backend.ConfigBook
import com.drabetia.splash.SplashActivity
import org.junit.Assert.assertNotNull
import topup.unlock.TopUpBottomSheet
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payments.PayRun
import testing.AppRun
import testing.Frames
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** A category opened as the app's intent factory builds it shows its events and sub-categories (GET category/{id}). */
@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    private val standIn = BackendStandIn.start()
    /**
     * Keeps the opened screen's controller, so that stop can end it.
     */
    private var screen: ActivityController<Activity>? = null

    @After
    fun stop() {
        screen?.let { Frames.end(it) }
        standIn.stop()
    }

    /** Waits for [text] under [root], laying out the Compose content that changed after its first layout (no draw pass runs here). */
    private fun shows(root: View, text: String) = AppRun.runUntil(15) {
        // The layout is repeated on every poll, because the content changes after the first
        // layout.
        Frames.layOut(root)
        // A text entry must equal text exactly; it is not matched as a substring.
        PayRun.nodes(root).any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    }

    /**
     * Class.forName yields an untyped class, which is cast unchecked so that buildActivity accepts
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().also { screen = it }.get()

    @Test
    fun aCategoryShowsItsEventsAndSubCategories() {
        PayRun.signedUp(standIn, "9876500034")
        // Category "1" with the name "Cricket" opens whatever activity the factory's intent names.
        val screen = open(CategoryIntentFactory().buildIntent(AppRun.app, "1", "Cricket"))
        assertTrue(PayRun.texts(screen).toString(), shows(screen.window.decorView, "Will the home side win the opening T20 match?"))
        // The call is matched by prefix, so a request with a query after the path still counts.
        assertTrue(standIn.calls().any { it.startsWith("GET category/1") })
        assertTrue("T20 League" in PayRun.texts(screen))
    }

    /** The sort chips reload the events in the chosen order: "Expiry date" asks for the earliest expiry first. */
    @Test
    fun sortingByExpiryPutsTheEarliestFirst() {
        PayRun.signedUp(standIn, "9876500036")
        val screen = open(CategoryIntentFactory().buildIntent(AppRun.app, "1", "Cricket"))
        val first = "Will the home side win the opening T20 match?"
        val earliest = "Will the opener score a fifty in the final?"
        assertTrue(shows(screen.window.decorView, earliest))
        // Before sorting, first stands above earliest in the screen's text order.
        assertTrue(PayRun.texts(screen).indexOf(first) < PayRun.texts(screen).indexOf(earliest))
        PayRun.click(screen, "Expiry date")
        // If either text is missing, indexOf gives -1. With earliest at 2 and first at 5, the
        // range is 0 until 5 and the check holds. If first is missing, 0 until -1 is empty, so the
        // check fails.
        assertTrue(PayRun.texts(screen).toString(), AppRun.runUntil { Frames.layOut(screen); PayRun.texts(screen).let { it.indexOf(earliest) in 0 until it.indexOf(first) } })
    }

    @Test
    fun aLockedEventOpensTheTopUpSheetWithTheConfigMinimum() {
        // The launcher loads the config the stand-in serves.
        ConfigBook.set(standIn, "minimum_topup_for_full_app", 75)
        AppRun.launch(SplashActivity::class.java)
        assertNotNull(AppRun.nextActivity())
        PayRun.signedUp(standIn, "9876500035")
        // The cast is needed because HomeRun.sheet takes the screen as a FragmentActivity.
        val screen = open(CategoryIntentFactory().buildIntent(AppRun.app, "2", "Economy")) as androidx.fragment.app.FragmentActivity
        assertTrue(PayRun.texts(screen).toString(), shows(screen.window.decorView, "Will the repo rate stay unchanged this quarter?"))
        PayRun.click(screen, "Will the repo rate stay unchanged this quarter?")

        // The sheet's dialog has its own window, so its texts are searched under that window's
        // decor view, not the activity's.
        val root = HomeRun.sheet<TopUpBottomSheet>(screen).dialog!!.window!!.decorView
        // The ₹75 shown is the 75 set as minimum_topup_for_full_app above.
        assertTrue(shows(root, "Please top up by ₹75 to unlock the complete app."))
        PayRun.tap(root) { it == "Top up" }
        // Passes only when a started intent carries IS_TOP_UP_TO_UNLOCK_EVENT set to true.
        assertNotNull(PayRun.nextRequest { it.getBooleanExtra("IS_TOP_UP_TO_UNLOCK_EVENT", false) })
    }
}
