package com.drabetia.common.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.dialog.LoaderWebViewClient
import com.drabetia.prod.databinding.ActivityWebViewBinding

/**
 * Shows the page named by the "key_web_url" extra (a news item's "read more" link); the loader
 * overlay follows the page load through LoaderWebViewClient.
 */
class WebViewActivity : AppCompatActivity() {

    lateinit var binding: ActivityWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = LoaderWebViewClient(this)
        binding.webView.loadUrl(intent.getStringExtra("key_web_url").orEmpty())
    }
}
