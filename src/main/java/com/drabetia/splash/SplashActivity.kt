/*
 * Shows the installed version name while SplashViewmodel reports progress through
 * ViewStateObserver, which calls the SplashView methods here. A finished user migration is
 * recorded and followed by the config fetch. Navigation is handed to redirectToNextActivity in
 * lifecycleScope, and errors show a dialog whose OK button goes through ExitDialogClickListener.
 */
package com.drabetia.splash

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.error.ApiException2
import app.intent5.ExternalLauncher
import app.migrate.MigrateUserResponse
import app.splash.ExitDialogClickListener
import app.splash.InjectableActivity
import app.splash.SplashView
import app.splash.redirectToNextActivity
import com.drabetia.common.model.VersionModel
import com.drabetia.prod.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The launcher: shows the app's version while SplashViewmodel migrates the customer id and loads
 * the config, then opens login or home.
 */
class SplashActivity : InjectableActivity(), SplashView {

    @Inject
    lateinit var deeplinkEngine: ExternalLauncher

    internal val viewModel: SplashViewmodel by viewModels()

    internal val splashDelay: Long = 1000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Reads the app's own package info. A null versionName leaves the text empty.
        requireViewById<TextView>(R.id.tvVersion).text =
            packageManager.getPackageInfo(packageName, 0).versionName
        viewModel.viewState.observe(this, ViewStateObserver(this))
    }

    override fun showAppVersion(versionModel: VersionModel) {
        lifecycleScope.launch { redirectToNextActivity(versionModel) }
    }

    override fun onUserMigrated(response: MigrateUserResponse, forceMigration: Boolean) {
        // The migration is recorded before the config fetch starts, so it counts as done whatever
        // that fetch returns.
        viewModel.preferenceMigrationHandler.markMigrationDone()
        lifecycleScope.launch { viewModel.fetchConfig() }
    }

    override fun navigateNext() {
        lifecycleScope.launch { redirectToNextActivity() }
    }

    /**
     * The dialog cannot be cancelled, so back presses and outside taps do not dismiss it and the
     * user has to press OK.
     */
    override fun showDialog(exception: ApiException2) {
        AlertDialog.Builder(this)
            .setTitle(exception.title)
            .setMessage(exception.userMessage)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, ExitDialogClickListener(this))
            .show()
    }
}
