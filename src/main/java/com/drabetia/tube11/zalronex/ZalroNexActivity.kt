/*
 * Screen that builds a ZalroNexViewModel through the Hilt factory from NavUtils, copies the league
 * and contest ids from its intent onto it and shows ZalroNexScene. createIntent is the matching
 * way to start it with those extras.
 */
package com.drabetia.tube11.zalronex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.contest3.ZalroNexBaseActivity
import app.contest3.ZalroNexScene
import androidx.lifecycle.viewmodel.compose.viewModel
import app.util.NavUtils

class ZalroNexActivity : ZalroNexBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val viewModelStoreOwner = LocalViewModelStoreOwner.current
                ?: throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
            // A null key makes the store use the default key for ZalroNexViewModel, so
            // recompositions get the same instance.
            val viewModel = viewModel(
                ZalroNexViewModel::class.java,
                viewModelStoreOwner,
                null,
                NavUtils.createHiltViewModelFactory(viewModelStoreOwner),
                if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    // Owners that offer default creation extras pass them through; otherwise the
                    // factory gets empty extras.
                    viewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            )
            // Either id missing from the intent throws IllegalStateException; a null contestId
            // given to createIntent does the same.
            viewModel.leagueId = intent.getStringExtra("LEAGUE_ID")
                ?: throw IllegalStateException("LEAGUE_ID must be passed.")
            viewModel.contestId = intent.getStringExtra("CONTEST_ID")
                ?: throw IllegalStateException("CONTEST_ID must be passed.")
            ZalroNexScene(model = viewModel)
        }
    }

    companion object IntentBuilder {
        fun createIntent(
            context: Context,
            leagueID: String,
            contestId: String?
        ) = Intent(context, ZalroNexActivity::class.java).apply {
            putExtra("LEAGUE_ID", leagueID)
            putExtra("CONTEST_ID", contestId)
        }
    }
}
