/*
 * Drives the loader overlay of a WebViewActivity from WebView page events and hands mailto links
 * to an email app. A page start shows the overlay, and either a finished page or an error hides
 * it. All of these callbacks act on the same view in the activity binding.
 */
package app.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.text.ViewUtils
import com.drabetia.common.ui.WebViewActivity

class LoaderWebViewClient(private val activity: WebViewActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        ViewUtils.hide(activity.binding.loaderLayout.root)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        ViewUtils.show(activity.binding.loaderLayout.root)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        // Links with the mailto scheme open as an ACTION_SENDTO intent. Returning true stops the
        // WebView from loading them itself, even when no app accepts the intent.
        if (url.startsWith("mailto:")) {
            val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
            try {
                activity.startActivity(emailIntent)
            } catch (e: ActivityNotFoundException) {
                // No app can handle the mailto link; stay on the current page.
            }
            return true
        }
        // The WebView loads every other URL as usual.
        return false
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // An error on the main frame replaces the page with a plain "ERROR"
        // body.
        if (request?.isForMainFrame == true) {
            view?.loadData("ERROR", "text/html", "UTF-8")
        }
        // The loader is hidden for any failed request, including subresources, not only for
        // main-frame errors.
        activity.binding.loaderLayout.root.visibility = View.GONE
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
    }
}
