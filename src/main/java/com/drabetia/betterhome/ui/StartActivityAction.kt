/*
 * Click handler that starts the activity for the provider's secondary intent, using the held
 * Context both to build and to start it.
 */
package com.drabetia.betterhome.ui

import android.content.Context
import app.navigation.IntentProvider

class StartActivityAction(
    private val context: Context,
    private val intentProvider: IntentProvider,
) : () -> Unit {
    override fun invoke() {
        context.startActivity(intentProvider.createSecondaryIntent(context))
    }
}
