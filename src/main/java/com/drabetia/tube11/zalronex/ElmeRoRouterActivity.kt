/*
 * Screen that reads contest and league details from its launching intent and renders the
 * ElmeRoRouter composable with them inside the app theme, sharing an activity-scoped
 * ElmeRoRouterViewModel. It sets the orientation in onCreate and swaps the closing animation in
 * finish.
 */
package com.drabetia.tube11.zalronex

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.drabetia.common.model.LeagueResponseModel
import com.drabetia.prod.R
import app.contest3.ElmeRoRouterBaseActivity
import app.contest3.ElmeRoRouterUtils
import app.theme.AppTheme

class ElmeRoRouterActivity : ElmeRoRouterBaseActivity() {
    /**
     * viewModels() creates the model lazily on first use and keeps it across configuration changes
     * of this activity.
     */
    val viewModel:ElmeRoRouterViewModel by viewModels()

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing string extras become empty strings; only league may stay null.
        val contestId = intent.getStringExtra("CONTEST_ID") ?: ""
        val leagueId = intent.getStringExtra("LEAGUE_ID") ?: ""
        val league: LeagueResponseModel? = intent.getParcelableExtra("LEAGUE")
        val promoType = intent.getStringExtra("USABLE_PROMO") ?: ""
        val entryFee = intent.getStringExtra("ENTRY_FEE") ?: ""
        val discountedEntryFee = intent.getStringExtra("DISCOUNTED_ENTRY_FEE") ?: ""

        // Portrait on every API level except 26, where the requested orientation is left
        // unspecified.
        requestedOrientation = if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        setContent {
            AppTheme.ThemedContent {
                ElmeRoRouterUtils.ElmeRoRouter(
                    activity = this,
                    leagueId = leagueId,
                    contestId = contestId,
                    entryFee = entryFee,
                    league = league,
                    usablePromoValue = promoType,
                    discountedEntryFee = discountedEntryFee,
                    viewModel = viewModel
                )
            }

        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so that no entry animation and a fade exit replace the default
        // close transition.
        overridePendingTransition(R.anim.no_animation, R.anim.transition_exit_fade)
    }
}
