/*
 * Click action that logs a screen event, pulls a video id from a fixed watch link, and opens the
 * in-app video player with that id.
 */
package com.drabetia.betterhome.ui.tube11

import android.content.Context
import android.content.Intent
import com.drabetia.uimorescene.ui.howtoplay.youtube.BetterYoutubeVideoPlayActivity
import youtube.YoutubeUtils

/** Logs the how-to-play click and opens the tutorial video. */
class OpenHowToPlayVideo(
    private val viewModel: Tube11HomeViewModel,
    private val context: Context?,
) : () -> Unit {

    override fun invoke() {
        viewModel.analyticsGateway.trackScreen("HowToPlayClicked")
        val videoId = YoutubeUtils.getVideoId("https://www.youtube.com/watch?v=FPU0IAuM3mU")
        // With a null context nothing opens, though the event has already been logged.
        context?.startActivity(Intent(context, BetterYoutubeVideoPlayActivity::class.java).apply {
            putExtra("video_id", videoId)
        })
    }
}
