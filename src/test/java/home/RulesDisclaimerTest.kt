package home

import app.rules.RulesDisclaimerFragment
import backend.BackendStandIn
import backend.PayDesk
import com.drabetia.prod.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** H19: an event of a category with rules shows the disclaimer row, whose tap opens the numbered rules. */
@RunWith(RobolectricTestRunner::class)
class RulesDisclaimerTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    @Test
    fun theDisclaimerRowOpensTheCategorysRules() {
        HomeRun.registeredUser(standIn, "9876500083")
        PayDesk.setEventField(standIn, "101", "category_title", "YT")
        HomeRun.animationsOff()
        val screen = HomeRun.openEvent(standIn, 101)
        val row = screen.getString(R.string.rules_disclaimer)
        assertTrue(ComposeRun.find(screen, row))
        assertTrue(ComposeRun.click(screen, row))

        var sheet: RulesDisclaimerFragment? = null
        assertTrue(AppRun.runUntil {
            sheet = screen.supportFragmentManager.findFragmentByTag(RulesDisclaimerFragment::class.java.simpleName) as RulesDisclaimerFragment?
            sheet?.view?.let { ComposeRun.texts(it).isNotEmpty() } == true
        })
        val texts = ComposeRun.texts(sheet!!.requireView())
        assertEquals("1. ", texts[0])
        assertTrue(texts[1], texts[1].startsWith("The result is decided by the video's public view count"))
    }
}
