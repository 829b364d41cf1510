package com.drabetia.lorrovio

import android.content.Context
import android.content.Intent
import app.intent3.IntentFactory
import app.user.SessionManager

/**
 * Ends the expired session: the stored user and token are cleared and login opens as the root of a
 * new task.
 */
class LogoutSessionHandler(
    private val sessionManager: SessionManager,
    private val onboardingFinder: IntentFactory
) : SessionHandler {
    override fun handle(context: Context) {
        sessionManager.clear()
        context.startActivity(onboardingFinder.createIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }
}
