/*
 * Intent factory for MelraFenActivity, used wherever an ActivityIntentFactory is expected; when
 * args is null the intent carries no extras, otherwise every entry is copied in.
 */
package app.melrafen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drabetia.melrafen.ui.MelraFenActivity
import app.navigation3.ActivityIntentFactory

class MelraFenIntentFactory : ActivityIntentFactory {
    /**
     * Explicit MelraFenActivity intent that gets the extras from args.
     */
    override fun createIntent(context: Context, args: Bundle?): Intent = Intent(context, MelraFenActivity::class.java).apply { args?.let { putExtras(it) } }
}
