/*
 * Shows one league. On creation it wraps the root view group in a LoaderView and reads the league
 * id from the launching intent. It then uses string resources formatted with that id to fill in
 * the view model's contest name and list keys. After that, it hands drawing to the DalteTiaContent
 * composable inside AppTheme.
 */
package com.drabetia.tube11.homescreen.daltetia

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.lorrovio.BetterSessionActivity as BaseActivity
import com.drabetia.prod.R
import com.drabetia.tube11.zalronex.ZalroNexViewModel
import app.dialog.LoaderView
import app.theme.AppTheme
import app.text.ViewUtils.getRootViewGroup

class DalteTiaActivity : BaseActivity() {

    companion object {}

    val dalteTiaViewModel by viewModels<DalteTiaViewModel>()
    val zalroNexViewModel by viewModels<ZalroNexViewModel>()

    lateinit var contentView: LoaderView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentView = getRootViewGroup(this).let { appComposeView ->
            LoaderView(
                this@DalteTiaActivity,
                appComposeView
            )
        }
        // A missing extra becomes an empty string, so the keys below are still formatted and null
        // never reaches them.
        dalteTiaViewModel.leagueId = intent.getStringExtra("League_id").orEmpty()
        dalteTiaViewModel.contestName = getString(R.string._league_contest_api).format(dalteTiaViewModel.leagueId)

        dalteTiaViewModel.contestListKey = getString(R.string._my_contest_api).format(dalteTiaViewModel.leagueId)
        dalteTiaViewModel.teamListKey = getString(R.string._my_teams_api).format(dalteTiaViewModel.leagueId)
        setContent {
            AppTheme {
                DalteTiaContent(
                    activity = this@DalteTiaActivity

                )
            }
        }
    }
}
