/*
 * Function object that starts a given intent through the activity's result launcher, so the result
 * reaches that activity's callback.
 */
package com.drabetia.uisearch.ui

import android.content.Intent

class SearchLaunchLambda(
    private val activity: SearchUiActivity
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) = activity.resultLauncher.launch(intent)
}
