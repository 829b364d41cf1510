/*
 * Click handler usable as a (View) -> Unit that starts WebViewActivity from the given
 * NewsDetailsActivity, passing url under the key_web_url extra.
 */
package app.newsdetails

import android.content.Intent
import android.view.View
import com.drabetia.common.ui.WebViewActivity
import com.drabetia.news.details.NewsDetailsActivity

class OpenWebUrlClick(
    private val activity: NewsDetailsActivity,
    private val url: String
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.startActivity(
            Intent(activity, WebViewActivity::class.java).putExtra(
                "key_web_url",
                url
            )
        )
    }
}
