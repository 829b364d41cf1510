package com.drabetia.uimorescene.ui.howtoplay.youtube

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import webview.WebView
import webview.rememberWebViewState

/** Plays the YouTube video whose id comes in the "video_id" extra, through the video's embed page. */
class BetterYoutubeVideoPlayActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videoId = intent.getStringExtra("video_id").orEmpty()
        setContent {
            WebView(rememberWebViewState("https://www.youtube.com/embed/$videoId"), Modifier.fillMaxSize())
        }
    }
}
