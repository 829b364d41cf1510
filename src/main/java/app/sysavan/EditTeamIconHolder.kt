/*
 * Holds one composable lambda that draws the edit-team icon tinted white, built once so every
 * reader of the field gets the same lambda instance.
 */
package app.sysavan

import androidx.compose.runtime.Composer
import androidx.compose.material.Icon
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

internal object EditTeamIconHolder {
    var editTeamIcon: ComposableLambdaImpl = ComposableLambdaImpl(2083862325, false).apply { update(EditTeamIconContent) }

    object EditTeamIconContent : Function2<Composer?, Int, Unit> {
        override fun invoke(composer: Composer?, i: Int) {
            // When the flag test passes and the composer reports skipping, the whole group is
            // skipped instead of emitting the icon again.
            if ((i and 0xb) == 0x2 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                Icon(painterResource(com.drabetia.prod.R.drawable.ic_edit_team, composer), "Edit Team", null, Color.White, composer, 0xC38, 4)
            }
        }
    }
}
