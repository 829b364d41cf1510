/*
 * Receives an incoming link, rewrites web links into the app scheme, and routes the user before
 * closing itself. onCreate branches on the view model's login check and on whether the injected
 * launcher reports it is available. Logged-out users have the link saved in the view model's
 * holder and go to onboarding or splash. Logged-in users have it handed to the first registry
 * store that claims it, or saved and sent to splash. With no link, navigateToSplash handles
 * routing.
 */
package com.drabetia.deeplinkengine

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import app.deeplink.BaseDeeplinkActivity as BaseActivity
import app.intent5.ExternalLauncher
import javax.inject.Inject
import app.intent3.IntentFactory
import registry.ExperimentRegistry
import app.poll.intent.IntentProvider
import config.store.MutableConfigStore

class DeeplinkNavigationActivity : BaseActivity() {
    private val viewModel: DeeplinkNavigationViewModel by viewModels()

    @Inject
    lateinit var splashFinder: IntentProvider

    @Inject
    lateinit var onboardingFinder: IntentFactory

    @Inject
    lateinit var deeplinkEngine: ExternalLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked on every API level except 26 (O), where the orientation is left
        // unspecified.
        requestedOrientation = if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        val _lastData: Uri? = intent?.data

        if (_lastData != null) {
            var lastData = _lastData.toString()
            // For example, a web link whose query has source=foo and id=42 becomes the app-scheme
            // URI with host foo and query id=42. A missing parameter is concatenated as the text
            // null. Any other URI is used as is.
            lastData = if (lastData.contains("https://links.example")) {
                // Web links are rewritten into the app scheme, with the source as host
                "btropn://" + _lastData.getQueryParameter("source") + "?id=" +
                        _lastData.getQueryParameter("id")
            } else {
                _lastData.toString()
            }
            Log.d("DEEPLINK_DATA", lastData)

            if (!viewModel.authenticationHandler.isLoggedIn()) {
                viewModel.deeplinkDataHolder.setDeeplink(lastData)
                if (deeplinkEngine.isAvailable()) {
                    val intent: Intent = onboardingFinder.createIntent(this)
                    // The new-task and clear-task flags make onboarding the root of a fresh task
                    // and drop the existing back stack.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                } else {
                    val intent: Intent = splashFinder.createIntent()
                    startActivity(intent)
                }
            } else {
                if (deeplinkEngine.isAvailable()) {
                    // Only the first store whose key matches the full link is set up. If none
                    // matches, nothing is started before finish.
                    for (configStore in ExperimentRegistry.getAll()) {
                        if (configStore.hasKey(lastData)) {
                            if (configStore is MutableConfigStore) {
                                configStore.setEnabled(viewModel.user.isNavToNewHome())
                            }
                            configStore.setup(this, lastData)
                            break
                        }
                    }
                } else {
                    viewModel.deeplinkDataHolder.setDeeplink(lastData)
                    startActivity(splashFinder.createIntent())
                }
            }
        } else {
            navigateToSplash()
        }
        // Reached on every branch, so this activity closes once routing has been started.
        finish()
    }

    private fun navigateToSplash() {
        if (!deeplinkEngine.isAvailable()) {
            val intent: Intent = splashFinder.createIntent()
            startActivity(intent)
        }
    }

}
