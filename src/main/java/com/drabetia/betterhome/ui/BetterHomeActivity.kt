/*
 * Hosts the Compose home screen and turns launch data into view-model state. On first composition
 * it obtains three Hilt view models and applies a version model, taken from the intent or else
 * from remote config with a bundled fallback. It may then start a fingerprint fetch, loads search
 * hints from remote config, and routes any deep-link action to a query, a poll or the
 * spin-the-wheel dialog. Later intents go through onNewIntent, which acts only once the view
 * models exist, and onStop cancels any runnable still pending on the main-thread handler.
 */
package com.drabetia.betterhome.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.home.BetterHomeActivityBase
import app.home.fetchFingerprintId
import app.intent5.ExternalLauncher
import app.navigation.IntentProvider
import app.navigation2.IntentFactory
import app.theme.AppTheme
import com.drabetia.betterhome.ui.tube11.Tube11HomeViewModel
import com.drabetia.common.model.VersionModel
import com.drabetia.prod.R
import com.drabetia.uisearch.model.SearchHintDetails
import app.reflect.TypeToken
import config.ConfigSource
import config.getOrDefault
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import result.UiState

@AndroidEntryPoint
class BetterHomeActivity : BetterHomeActivityBase() {

  /**
   * Assigned inside setContent, so reading it before the first composition throws; onNewIntent
   * checks isInitialized for that reason.
   */
  lateinit var homeContainerViewModel: HomeActivityBetterViewModel

  lateinit var homeComposableViewModel: HomeComposableViewModel

  lateinit var tube11HomeViewModel: Tube11HomeViewModel

  @Inject lateinit var deeplinkEngine: ExternalLauncher
  @Inject lateinit var tube11Finder: IntentProvider
  @Inject lateinit var analyticsHelper: IntentFactory

  private val bundle: Bundle = Bundle()
  private val uiHandler: Handler = Handler(Looper.getMainLooper())

  var callbackPosted: Boolean = false
  private var pendingRunnable: Runnable? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent {
      homeContainerViewModel = hiltViewModel()

      homeComposableViewModel = hiltViewModel()

      tube11HomeViewModel = hiltViewModel()

      // remember limits this setup to the first composition instead of repeating it on every
      // recomposition.
      remember<Unit> {
      with(intent.getParcelableExtra<VersionModel>("key_app_config")) {
        // Only a model passed in the intent is saved to user as JSON; the fallback path applies
        // its result without saving it.
        if (this != null) {
          homeContainerViewModel.user.setVersionModel(homeContainerViewModel.gson.toJson(this))
          homeContainerViewModel.applyVersion(this)
        } else {
          resources.openRawResource(R.raw.versioncontrol).bufferedReader().use {
            it.readText().let { json ->
              // Without a version model in the intent, the bundled one is used unless remote config holds one
              homeContainerViewModel.applyVersion(
                  homeContainerViewModel
                      .gson
                      .fromJson<VersionModel>(
                          json,
                          object : TypeToken<VersionModel>() {}.type,
                      )
                      .let { model ->
                        homeContainerViewModel
                            .gson
                            .fromJson<VersionModel>(
                                homeContainerViewModel.config.getOrDefault(
                                    "APP_CONFIG",
                                    homeContainerViewModel.gson.toJson(model),
                                    ConfigSource.FIREBASE),
                                object : TypeToken<VersionModel>() {}.type,
                            )
                      })
            }
          }
        }
      }
      with(homeContainerViewModel) {
        // The fetch starts only when the version info enables it and the shield id has not been
        // sent yet, and the coroutine runs in the view model's scope.
        if (versionInfo?.fingerPrintJs != null && !user.hasSentShieldId()) {
          viewModelScope.launch {
                  fetchFingerprintId(
                      homeContainerViewModel, this@BetterHomeActivity) }
        }

        homeContainerViewModel.config.getOrDefault(
            "SEARCH_HINT_CONFIG", "", ConfigSource.FIREBASE)?.let {
          // A missing key yields the blank default, and both that case and a null parse leave the
          // current hints untouched.
          if (it.isNotBlank())
              homeContainerViewModel
                  .gson
                  .fromJson<SearchHintDetails?>(
                      it,
                      object : TypeToken<SearchHintDetails?>() {}.type,
                  )
                  ?.let { hintDetails -> homeContainerViewModel.searchHintDetails = hintDetails }
        }

        if (deeplinkEngine.isEnabled()) {
          // Order matters because contains is used: an action holding "sub_category" also holds
          // "category", so the sub-category branch must come first. An action that matches no
          // branch does nothing.
          when {
            deeplinkEngine.getAction().contains("sub_category") -> {
              deeplinkEngine.resolveUri("id").also {
                // A missing id becomes an empty query rather than skipping the call.
                homeContainerViewModel.setSecondaryQuery(it?.let { it1 -> it1 } ?: "")
              }
            }
            deeplinkEngine.getAction().contains("category") -> {
              deeplinkEngine.resolveUri("id").also {
                homeContainerViewModel.emitSearchQuery(it?.let { it1 -> it1 } ?: "")
              }
            }
            deeplinkEngine.getAction().contains("poll") -> {
              // A missing or non-numeric id maps to 0, which shows no poll.
              val id =
                  deeplinkEngine.resolveUri("id")?.toIntOrNull() ?: 0
              if (id != 0) {
                pollState.value = UiState.Success(id)
              }
            }
            deeplinkEngine.getAction().contains("spinthewheel") -> {
              dialogState.value = UiState.Success(true)
            }
          }
        } else deeplinkEngine.launchApp(this@BetterHomeActivity)
      }
      }

      AppTheme.ThemedContent { HomeContent(this) }
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)

    setIntent(intent)

    with(Bundle()) {
      // Extras that arrive before the first composition are ignored, not queued.
      if (this@BetterHomeActivity::homeContainerViewModel.isInitialized) {
        getIntent().getStringExtra("category_id")?.let {
          homeContainerViewModel.emitSearchQuery(it)
        }
        getIntent().getStringExtra("sub_category_id")?.let {
          homeContainerViewModel.setSecondaryQuery(it)
        }
        if (getIntent().getBooleanExtra("SHOW_SPIN_THE_WHEEL_USING_DEEPLINK", false)) {
          homeContainerViewModel.dialogState.value = UiState.Success(true)
        }
      }
    }
  }

  override fun onStop() {
    super.onStop()
    // Nothing happens when no runnable is pending; otherwise the runnable is removed from the
    // main-thread queue before it can run.
    pendingRunnable?.let {
      uiHandler.removeCallbacks(it)
      pendingRunnable = null
      callbackPosted = false
    }
  }
}
