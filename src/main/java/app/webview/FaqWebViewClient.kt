/*
 * Ties the FAQ activity's full-screen loader to WebView page events. The loader is shown when a
 * page starts and hidden when it finishes or when any resource error arrives. A main-frame error
 * also swaps the page for a bare error body and sets backNavigationDisabled on the activity.
 */
package app.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.drabetia.home.bottom_tab_more.FaqWebViewActivity

class FaqWebViewClient(private val activity: FaqWebViewActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.fullScreenLoader.hide()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.fullScreenLoader.show()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // An error on the main frame replaces the whole page with a plain error body.
        if (request?.isForMainFrame == true) {
            // loadData starts a new load, so onPageStarted shows the loader again and
            // onPageFinished hides it after the error body renders.
            view?.loadData("ERROR", "text/html", "UTF-8")
            activity.backNavigationDisabled = true
        }
        // The loader is hidden for every error, including subresource errors, not only main-frame
        // ones.
        activity.fullScreenLoader.hide()
    }
}
