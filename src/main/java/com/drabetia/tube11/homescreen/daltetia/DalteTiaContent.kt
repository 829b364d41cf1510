/*
 * Builds the screen's Compose content from the hosting activity's view models and launch intent,
 * then hands it all to DalteTiaScreen. The zalroNexViewModel is passed only when the intent's
 * SHOW_STATS extra is true, and its leagueId is set from that intent first.
 */
package com.drabetia.tube11.homescreen.daltetia

import android.content.Intent
import androidx.compose.runtime.Composable
import app.daltetia.DalteTiaScreen
import com.drabetia.tube11.howtoplay.Tube11HelpActivity

@Composable
internal fun DalteTiaContent(activity: DalteTiaActivity) {
  val loader = activity.contentView
  val viewModel = activity.dalteTiaViewModel
  val detailsViewModel = with(activity) {
    if (activity.intent.getBooleanExtra("SHOW_STATS", false)) {
      zalroNexViewModel.apply {
        // With SHOW_STATS true, a missing League_id extra throws during composition.
        leagueId =
          intent.getStringExtra("League_id") ?: throw IllegalStateException(
            "League Id mustn't be null.",
          )
      }
    } else {
      null
    }
  }
  val title = with(activity) {
    intent.getStringExtra("PAGE_TITLE") ?: "Tube 11"
  }
  DalteTiaScreen(
    activity = activity,
    fullScreenLoader = loader,
    viewModel = viewModel,
    zalroNexViewModel = detailsViewModel,
    title = title,
    onBack = {
      activity.startActivity(Intent(activity, Tube11HelpActivity::class.java))
    },
  )
}
