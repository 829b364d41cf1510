/*
 * Composable lambda that renders a TopAppBar titled with the _poll string resource. Its click
 * handler is StartActivityAction built from the given context and intent provider, so the screen
 * that opens depends on what that provider supplies.
 */
package com.drabetia.betterhome.ui

import android.content.Context
import androidx.compose.runtime.Composer
import app.chip.TopAppBar
import com.drabetia.prod.R
import kotlin.jvm.internal.Lambda
import app.navigation.IntentProvider

class PollButtonContent(
    private val context: Context,
    private val intentProvider: IntentProvider
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TopAppBar(
                false,
                androidx.compose.ui.res.stringResource(R.string._poll, composer),
                null,
                null,
                0L,
                0f,
                false,
                null,
                StartActivityAction(context, intentProvider),
                composer,
                196614,
                220
            )
        }
    }
}
