/*
 * Composable lambda that draws the drawer from the activity's view model, full-screen loader,
 * payment finder and profile finder, and skips recomposition when nothing it reads has changed.
 */
package com.drabetia.betterhome.ui

import androidx.compose.runtime.Composer
import drawer.DrawerContent
import kotlin.jvm.internal.Lambda

class DrawerContentComposable(private val activity: DrawerActivity) :
    Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val vm = activity.viewModel
            DrawerContent(vm, activity.fullScreenLoader, activity.paymentFinder, activity.profileFinder, composer, 4680)
        }
    }
}
