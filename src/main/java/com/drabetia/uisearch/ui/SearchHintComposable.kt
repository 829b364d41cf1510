/*
 * Shows the search scene with hint details from the activity's intent, and sends item clicks to
 * the activity's result launcher.
 */
package com.drabetia.uisearch.ui

import androidx.compose.runtime.Composable
import app.search.ui.SearchScene
import com.drabetia.uisearch.model.SearchHintDetails

@Composable
fun SearchHintComposable(
    activity: SearchUiActivity
) {
    SearchScene(
        details = activity.intent.getParcelableExtra<SearchHintDetails>("SEARCH_HINT_DETAILS"),
        onItemClicked = SearchLaunchLambda(activity)
    )
}
