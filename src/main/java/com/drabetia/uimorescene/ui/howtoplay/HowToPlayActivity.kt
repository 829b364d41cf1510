package com.drabetia.uimorescene.ui.howtoplay

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.howtoplay.HowToPlaySingletons

/** The how-to-play pages (drawer "How to trade", More "How to play"). */
class HowToPlayActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = HowToPlaySingletons.screenContent)
    }
}
