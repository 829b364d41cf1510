package home

import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import backend.BackendStandIn
import com.drabetia.common.ui.WebViewActivity
import com.drabetia.news.details.NewsDetailsActivity
import com.drabetia.prod.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** A news item's details (GET news?news_id) and its "read more" link in the web view. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    @Test
    fun aNewsItemShowsItsDetailsAndReadMoreOpensItsLink() {
        // Nothing in the app builds this intent yet (the View home's news cards are missing); it carries what the screen reads.
        val intent = Intent(AppRun.app, NewsDetailsActivity::class.java)
            .putExtra("news_bundle_key", Bundle().apply { putInt("news_id_key", 501) })
        val news = AppRun.launch(intent)
        val title = news.findViewById<TextView>(R.id.news_title)!!
        assertTrue(AppRun.runUntil { title.text.toString() == "Captain returns for the final" })
        assertTrue("GET news" in standIn.calls())

        val summary = news.findViewById<TextView>(R.id.news_summary)!!
        assertTrue(summary.text.startsWith("The captain is fit again"))
        val span = (summary.text as Spanned).getSpans(0, summary.text.length, ClickableSpan::class.java).single()
        span.onClick(summary)
        val web = AppRun.nextActivity()!!
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://news.example/501", web.getStringExtra("key_web_url"))
    }
}
