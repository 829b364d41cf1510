/*
 * Hosts the drawer screen in Compose. The activity gets its DrawerViewModel from its own store and
 * default factory, and builds a full-screen loader over its root view. It passes both, with the
 * two injected intent providers, to DrawerContent inside the app theme. Closing the activity plays
 * an exit animation.
 */
package com.drabetia.betterhome.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelLazy
import app.dialog.LoaderView
import app.home.DrawerActivityBase
import app.home.drawer.DrawerContent
import app.intent4.IntentProvider
import app.navigation2.IntentFactory
import app.text.ViewUtils
import app.theme.AppTheme
import com.drabetia.betterhome.ui.homeutil.DrawerViewModel
import com.drabetia.prod.R
import javax.inject.Inject

class DrawerActivity : DrawerActivityBase() {
    @Inject
    lateinit var profileFinder: IntentProvider

    @Inject
    lateinit var paymentFinder: IntentFactory

    /**
     * The three function objects are called only on first access, so the store, factory and extras
     * come from this activity once it exists.
     */
    val viewModel: DrawerViewModel by ViewModelLazy(
        DrawerViewModel::class,
        DrawerActivityViewModelStore(this),
        DrawerActivityViewModelFactory(this),
        DrawerActivityCreationExtras(this)
    )

    lateinit var fullScreenLoader: LoaderView

    override fun finish() {
        super.finish()
        // Called after super.finish() so that the transition applies to this closing activity: no
        // enter animation and the exit animation for the leaving screen.
        overridePendingTransition(R.anim.no_animation, R.anim.transition_exit_anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loader is created before setContent because DrawerContent reads it, and reading the
        // lateinit field before this line would throw.
        fullScreenLoader = LoaderView(this, ViewUtils.getRootViewGroup(this))
        setContent {
            AppTheme.ThemedContent {
                DrawerContent(viewModel, fullScreenLoader, paymentFinder, profileFinder)
            }
        }
    }
}
