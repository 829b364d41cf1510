/*
 * Loads the guide pages from a raw JSON resource with Gson and publishes them to the view model's
 * mutable UI state.
 */
package app.howtoplay

import android.content.Context
import com.drabetia.prod.R
import com.drabetia.uimorescene.ui.howtoplay.HowToPlayViewModel
import com.google.gson.Gson
import model.HowToPlayList
import result.UiState as ViewState

internal suspend fun FetchHowToPlayList(
    model: HowToPlayViewModel,
    context: Context
) {
    
    val raw = Gson().fromJson<HowToPlayList>(
        context.resources.openRawResource(R.raw.howtoplaypages).bufferedReader()
            .use { it.readText() },
        HowToPlayListTypeToken().type
    )
    
    // This replaces the Loading state that HowToPlayScene set, so the scene then draws the pager.
    model.mutableUiState.value = ViewState.Success(raw.pages)
}
