/*
 * Follows refer and earn from the wallet under Robolectric. A tap on the promotional card must
 * produce an intent for ReferAndEarnActivity, after a referral validation call, carrying the bonus
 * amount as a string extra. The test launches that intent and expects the amount and the user's
 * referral code on screen. It then registers a chooser resolver, so that tapping Share yields an
 * ACTION_CHOOSER intent whose wrapped intent's text contains the code.
 */
package payments

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.payments2.PaymentIntentFactory
import backend.BackendStandIn
import com.drabetia.payments.ReferAndEarnActivity
import com.drabetia.payments.ui.WalletActivity
import com.drabetia.payments.ui.viewmodel.WalletViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun

/** Refer and earn from the wallet's promotional card: the server's bonus, the user's code, shared through the chooser. */
@RunWith(RobolectricTestRunner::class)
class ReferTest {
    private val standIn = BackendStandIn.start()
    private val phone = "9876500040"

    @After
    fun stop() = standIn.stop()

    @Test
    fun thePromotionalCardOpensReferAndEarnWhichSharesTheCode() {
        PayRun.signedUp(standIn, phone)
        val wallet = AppRun.launch(PaymentIntentFactory().buildIntentWithArgs(AppRun.app, Bundle())) as WalletActivity
        // Taken from the wallet's own store, so it is the instance the screen uses; its user
        // supplies the expected referral code.
        val model = ViewModelProvider(wallet)[WalletViewModel::class.java]
        assertTrue(AppRun.runUntil(20) { PayRun.texts(wallet).any { it.startsWith("Promotional amount") } })
        PayRun.tap(wallet.window.decorView) { it.startsWith("Promotional amount") }
        val intent = AppRun.nextActivity(15)
        assertEquals(ReferAndEarnActivity::class.java.name, intent?.component?.className)
        assertTrue(standIn.calls().contains("GET profile/validate_referral"))
        // The bonus travels as the string 50, and the refer screen later shows it with a rupee
        // sign.
        assertEquals("50", intent!!.getStringExtra("refer_amount"))
        val code = model.user.getReferralCode()
        assertTrue(code.isNotEmpty())

        val refer = AppRun.launch(intent)
        assertTrue(PayRun.texts(refer).toString(), AppRun.runUntil { PayRun.texts(refer).any { "₹50" in it } })
        assertTrue(PayRun.texts(refer).toString(), PayRun.texts(refer).contains(code))

        // The device's share sheet answers the chooser.
        val chooser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "ChooserActivity" } }
        // Robolectric's package manager resolves only what is registered, so this entry gives
        // ACTION_CHOOSER something to resolve to.
        shadowOf(AppRun.app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER), chooser)
        PayRun.tap(refer.window.decorView) { it == "Share" }
        val shared = PayRun.nextRequest { it.action == Intent.ACTION_CHOOSER }
        assertNotNull(shared)
        // The class-less getParcelableExtra is deprecated on newer APIs, hence the suppression;
        // the chooser carries the share intent in EXTRA_INTENT.
        @Suppress("DEPRECATION")
        val text = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Use my code $code"))
    }
}
