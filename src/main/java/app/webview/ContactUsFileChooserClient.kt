/*
 * Handles file-upload requests from the contact-us WebView. It stores the WebView's callback on
 * the activity, then opens a system document picker limited to images through the activity's
 * launcher.
 */
package app.webview

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.drabetia.home.bottom_tab_more.ContactUsWebViewActivity

class ContactUsFileChooserClient(private val activity: ContactUsWebViewActivity) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // This is stored before launching because this method returns before any file is picked,
        // so the callback must outlive the call.
        activity.filePathCallback = filePathCallback

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "image/*"
        activity.fileChooserLauncher.launch(
            Intent.createChooser(intent, "File Chooser")
        )

        // Returning true tells WebView that this client takes charge of invoking the callback.
        return true
    }
}
