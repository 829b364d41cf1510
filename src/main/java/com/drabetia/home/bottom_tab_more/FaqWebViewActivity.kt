/*
 * Shows the backend's FAQ page in a WebView, with the same layout binding, toolbar, back handling
 * and web settings as the contact screen but no chrome client, so the page gets no file picking.
 * onCreate sets everything up, starts the load and shows a full-screen loader.
 */
package com.drabetia.home.bottom_tab_more

import android.os.Bundle
import android.webkit.WebSettings
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.drabetia.prod.R
import app.dialog.LoaderView
import app.text.ViewUtils.getRootViewGroup
import app.webview.FaqWebViewClient
import app.binding.HomeToolbarBinding
import com.drabetia.prod.databinding.ActivityContactUsWebviewBinding as ActivityContactUsBinding

class FaqWebViewActivity : AppCompatActivity() {

    // When set, back always closes the screen instead of navigating the web history.
    var backNavigationDisabled: Boolean = false

    lateinit var binding: ActivityContactUsBinding
    private lateinit var toolbarOpinionsBinding: HomeToolbarBinding
    lateinit var fullScreenLoader: LoaderView

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        toolbarOpinionsBinding = HomeToolbarBinding.bind(binding.root)
        setContentView(binding.root)

        // Takes every back press: steps back through page history when there is any and
        // backNavigationDisabled is false, otherwise closes the activity.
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

        toolbarOpinionsBinding.title.text = getString(R.string.faq)
        toolbarOpinionsBinding.toolbar.setNavigationOnClickListener {
            // The close case of the R8-merged ClickRouterA, written back as a lambda.
            finish()
        }

        // Configuration failures are only printed; the loader is still shown afterwards because
        // that call sits outside the try.
        try {
            val settings: WebSettings = binding.webViewContactUs.settings
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.allowContentAccess = true
            settings.domStorageEnabled = true
            // Pages are always fetched from the network, and mixed http content is blocked.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

            binding.webViewContactUs.apply {
                webViewClient = FaqWebViewClient(this@FaqWebViewActivity)
                isVerticalScrollBarEnabled = true
                isHorizontalScrollBarEnabled = true
                // The page path is appended directly, so the base URL resource needs a trailing
                // separator.
                loadUrl(getString(R.string.backend_base_url) + "faqs")
            }

        } catch (exc: Exception) {
            exc.printStackTrace()
        }
        fullScreenLoader.show()
    }
}
