/*
 * Shows the backend's contact page in a WebView and lets the page receive a file chosen in another
 * app. onCreate builds the layout and toolbar, installs back handling, configures the WebView with
 * a page client and a chrome client that both get this activity, then starts the load and shows a
 * full-screen loader. fileChooserLauncher answers whatever reply is pending in filePathCallback
 * and clears it.
 */
package com.drabetia.home.bottom_tab_more

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebSettings
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.drabetia.prod.R
import app.dialog.LoaderView
import app.text.ViewUtils.getRootViewGroup
import app.webview.ContactUsFileChooserClient
import app.webview.ContactUsWebViewClient
import app.binding.HomeToolbarBinding
import com.drabetia.prod.databinding.ActivityContactUsWebviewBinding as ActivityContactUsBinding

class ContactUsWebViewActivity : AppCompatActivity() {

    // When set, back always closes the screen instead of navigating the web history.
    var backNavigationDisabled: Boolean = false

    lateinit var binding: ActivityContactUsBinding
    private lateinit var toolbarOpinionsBinding: HomeToolbarBinding
    lateinit var fullScreenLoader: LoaderView
    /**
     * Pending reply to the page's file input; fileChooserLauncher leaves it null on every path it
     * takes.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    // Hands the file picked by the user back to the page's file chooser.
    val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selectedImageUri: Uri? = result.data?.data
                if (selectedImageUri != null) {
                    filePathCallback?.onReceiveValue(
                        arrayOf(selectedImageUri)
                    )
                    filePathCallback = null
                }
            }
            // Reached on cancel, on a non-OK result or when no Uri came back; after a successful
            // pick the field is already null, so this does nothing then.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        // Looks up the toolbar views inside the inflated activity layout, so binding must be
        // inflated first.
        toolbarOpinionsBinding = HomeToolbarBinding.bind(binding.root)
        setContentView(binding.root)

        // Enabled from the start, so it takes every back press: with page history, e.g. after
        // following a link, it steps back one page; with none, or when backNavigationDisabled is
        // set, it closes the activity.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                if (binding.webViewContactUs.canGoBack() && !backNavigationDisabled) {
                    binding.webViewContactUs.goBack()
                } else {
                    finish()
                }
            }
        }
        onBackPressedDispatcher.addCallback(callback)

        fullScreenLoader = LoaderView(this, getRootViewGroup(this))

        setSupportActionBar(toolbarOpinionsBinding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }

        toolbarOpinionsBinding.title.text = getString(R.string._contact_us)
        toolbarOpinionsBinding.toolbar.setNavigationOnClickListener { finish() }

        // Any failure while configuring the WebView is only printed; the loader below sits outside
        // the try and is shown either way.
        try {
            val settings: WebSettings = binding.webViewContactUs.settings
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.allowContentAccess = true
            settings.domStorageEnabled = true
            // Every load goes to the network, and http content inside an https page is blocked.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

            binding.webViewContactUs.apply {
                webViewClient = ContactUsWebViewClient(this@ContactUsWebViewActivity)
                webChromeClient = ContactUsFileChooserClient(this@ContactUsWebViewActivity)
                isVerticalScrollBarEnabled = true
                isHorizontalScrollBarEnabled = true
                // Plain concatenation, so the base URL resource must end with a path separator for
                // the page path to join correctly.
                loadUrl(getString(R.string.backend_base_url) + "contact-us")
            }

        } catch (exc: Exception) {
            exc.printStackTrace()
        }
        fullScreenLoader.show()
    }
}
