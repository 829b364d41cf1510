/*
 * Carries a league and a contest's fee details through an intent: newIntent writes the extras and
 * onCreate copies them into the view model, then composes ElmeRoScene with it. Both methods use
 * the same string keys, so renaming a key on one side breaks the other.
 */
package com.drabetia.tube11.elmero

import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics2.AnalyticsEvent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.drabetia.common.model.LeagueResponseModel
import app.elmero.ElmeRoBaseActivity
import app.elmero.ElmeRoScene

/*Reads the league and contest details from the launching intent and shows the join contest screen.*/
class ElmeRoActivity : ElmeRoBaseActivity() {

    companion object {
        fun newIntent(
            context: Context,
            league: LeagueResponseModel,
            contestID: String,
            entryFee: String,
            usablePromo: String?,
            shouldSelectTeam: Boolean,
            discountedEntryFee: String
        ): Intent {
            // usablePromo is nullable, so the USABLE_PROMO extra may be stored as null and read
            // back as null.
            val intent = Intent(context, ElmeRoActivity::class.java)
            intent.putExtra("LEAGUE", league)
            intent.putExtra("DISCOUNTED_ENTRY_FEE", discountedEntryFee)
            intent.putExtra("CONTEST_ID", contestID)
            intent.putExtra("ENTRY_FEE", entryFee)
            intent.putExtra("USABLE_PROMO", usablePromo)
            intent.putExtra("SHOULD_SELECT_TEAM", shouldSelectTeam)
            return intent
        }
    }

    val viewModel: ElmeRoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // League, contest ID and entry fee are required, and a missing one throws before any
        // content is set, so the scene never starts without them.
        with(viewModel) {
            league = intent.getParcelableExtra("LEAGUE")
                ?: throw IllegalStateException("LEAGUE_ID must be passed.")
            contestId = intent.getStringExtra("CONTEST_ID")
                ?: throw IllegalStateException("CONTEST_ID must be passed.")
            bonusPercentage = intent.getStringExtra("USABLE_PROMO")
            defaultAmount = intent.getStringExtra("ENTRY_FEE")
                ?: throw IllegalStateException("Entry fee cannot be null.")
            // A missing discounted fee becomes an empty string, not null.
            enteredAmount =
                intent.getStringExtra("DISCOUNTED_ENTRY_FEE") ?: ""
            hasPromoApplied = intent.getBooleanExtra("SHOULD_SELECT_TEAM", false)
            // This runs on every onCreate, so a recreated activity logs the screen again.
            analyticsGateway.trackScreen(AnalyticsEvent.SelectTeamPageLoaded.name)
        }

        setContent {
            ElmeRoScene(model = viewModel)
        }
    }
}
