/*
 * Shows a web page under a themed top bar whose back arrow finishes the activity. The title and
 * URL arrive as intent extras built by newIntent, or by createIntent, which does the same. Missing
 * extras become empty strings, which gives a blank title and an empty URL.
 */
package com.drabetia.uimorescene.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.ColorTokens
import webview.WebView
import webview.rememberWebViewState

/**
 * A titled page of the app's site (FAQ, terms, privacy policy) in a Compose web view; the More
 * list and the drawer open it.
 */
class ComposeWebViewActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orEmpty turns a missing extra into "", so the screen still opens without a title or URL.
        val title = intent.getStringExtra(KEY_TITLE).orEmpty()
        val url = intent.getStringExtra(KEY_URL).orEmpty()
        setContent {
            AppTheme {
                Column(Modifier.fillMaxSize()) {
                    TopAppBar(backgroundColor = ColorTokens.Primary, contentColor = Color.White) {
                        // The arrow finishes the activity directly instead of going back inside
                        // the page, so one tap leaves the screen.
                        IconButton(onClick = { finish() }) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                        Text(text = title, modifier = Modifier.padding(start = 8.dp))
                    }
                    // Fills the space below the top bar. The URL is read once in onCreate, so the
                    // page shown does not change while the activity lives.
                    WebView(rememberWebViewState(url), Modifier.fillMaxSize())
                }
            }
        }
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_URL = "url"

        /**
         * This builder sets both extras, so only an intent built some other way can arrive without
         * them.
         */
        fun newIntent(context: Context, title: String, url: String): Intent =
            Intent(context, ComposeWebViewActivity::class.java)
                .putExtra(KEY_TITLE, title)
                .putExtra(KEY_URL, url)

        /**
         * Builds the same intent as newIntent, so callers can use either name.
         */
        fun createIntent(context: Context, title: String, url: String): Intent = newIntent(context, title, url)
    }
}
