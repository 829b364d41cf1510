package com.drabetia.uimorescene.ui.howtoplay

import android.os.Bundle
import androidx.activity.compose.setContent
import app.howtoplay.HowToPlaySingletons
import app.lorrovio.BetterSessionActivity as SessionActivity

/** The how-to-play pages (drawer "How to trade", More "How to play"). */
class HowToPlayActivity : SessionActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = HowToPlaySingletons.screenContent)
    }
}
