/*
 * Maps the three IntentFactory entry points to payment screens: arguments open WalletActivity, the
 * plain intent opens TopupActivity, and the launch intent opens ReferAndEarnActivity.
 */
package app.payments2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.navigation2.IntentFactory
import com.drabetia.payments.ReferAndEarnActivity
import com.drabetia.payments.ui.TopupActivity
import com.drabetia.payments.ui.WalletActivity

class PaymentIntentFactory: IntentFactory {
    override fun buildIntentWithArgs(context: Context, bundle: Bundle?): Intent {
        // A non-null bundle is nested whole as one extra under "Waller_activity_bundle". A null
        // bundle yields the same activity with no extras.
        if (bundle != null) {
            return Intent(context, WalletActivity::class.java).putExtra("Waller_activity_bundle", bundle)
        }
        return Intent(context, WalletActivity::class.java)
    }

    override fun buildIntent(context: Context): Intent {
        return Intent(context, TopupActivity::class.java)
    }

    override fun buildLaunchIntent(context: Context): Intent {
       return Intent(context, ReferAndEarnActivity::class.java)
    }
}
