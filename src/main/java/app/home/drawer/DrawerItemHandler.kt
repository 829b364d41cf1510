/*
 * Routes a drawer item id to its action. Each listed branch first records an analytics event on
 * the view model, then starts a screen, opens a link or starts a referral-code load. Branches that
 * start an activity call closeActivity on the context after starting it. The link and referral
 * branches do not call closeActivity. DrawerListItemContent builds one of these for each row and
 * passes it as that row's click handler.
 */
package app.home.drawer

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.intent4.IntentProvider
import app.text.ViewUtils
import com.drabetia.betterhome.ui.homeutil.DrawerViewModel
import com.drabetia.home.bottom_tab_more.ContactUsWebViewActivity
import com.drabetia.uimorescene.ui.howtoplay.HowToPlayActivity
import com.drabetia.uimorescene.ui.web.ComposeWebViewActivity
import androidx.lifecycle.viewModelScope
import result.UiState
import kotlinx.coroutines.launch
import com.drabetia.prod.R

internal class DrawerItemHandler(
    private val context: Context,
    private val viewModel: DrawerViewModel,
    private val intentProvider: IntentProvider
) : (DrawerItemId) -> Unit {
    /**
     * Ids without a branch of their own only reach closeActivity, with no event tracked and no
     * screen started.
     */
    override fun invoke(item: DrawerItemId) {
        when (item) {
            DrawerItemId.BalanceHistory -> {
                viewModel.trackEvent(AnalyticsEvent.BalanceHistory.name)
                // Balance history takes its launch intent from the injected provider instead of
                // naming an activity class here.
                context.startActivity(intentProvider.buildLaunchIntent(context))
                context.closeActivity()
            }
            DrawerItemId.HowToTrade -> {
                viewModel.trackEvent(AnalyticsEvent.HowToPlayClicked.name)
                // How-to and contact screens use explicit intents to fixed activity classes.
                context.startActivity(Intent(context, HowToPlayActivity::class.java))
                context.closeActivity()
            }
            DrawerItemId.FAQ -> {
                viewModel.trackEvent(AnalyticsEvent.FaqClicked.name)
                // FAQ, terms and privacy all open the same web view screen, each with its own
                // title resource and page on the site at the base URL setting.
                context.startActivity(
                    ComposeWebViewActivity.createIntent(
                        context,
                        context.getString(R.string.faq),
                        context.getString(R.string.backend_base_url) + "faqs"
                    )
                )
                context.closeActivity()
            }
            DrawerItemId.Terms -> {
                viewModel.trackEvent(AnalyticsEvent.TermsAndConditionClicked.name)
                context.startActivity(
                    ComposeWebViewActivity.createIntent(
                        context,
                        context.getString(R.string.more_terms_and_conditions),
                        context.getString(R.string.backend_base_url) + "terms-conditions"
                    )
                )
                context.closeActivity()
            }
            DrawerItemId.Privacy -> {
                viewModel.trackEvent(AnalyticsEvent.PrivacyPolicyClicked.name)
                context.startActivity(
                    ComposeWebViewActivity.createIntent(
                        context,
                        context.getString(R.string.more_privacy_policy),
                        context.getString(R.string.backend_base_url) + "privacy-policy/"
                    )
                )
                context.closeActivity()
            }
            DrawerItemId.ContactUs -> {
                viewModel.trackEvent(AnalyticsEvent.ContactUsClicked.name)
                context.startActivity(Intent(context, ContactUsWebViewActivity::class.java))
                context.closeActivity()
            }
            DrawerItemId.JoinTelegram -> {
                viewModel.trackEvent(AnalyticsEvent.JoinTelegramClicked.name)
                // If no installed app can handle the link, ActivityNotFoundException is caught and
                // a toast says so.
                try {
                    // This is an implicit ACTION_VIEW intent, so the system picks whichever
                    // installed app can open the link; unlike the screen branches, closeActivity
                    // is not called here.
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse("https://t.me/sampleapp")
                    context.startActivity(intent)

                } catch (e: ActivityNotFoundException) {
                    ViewUtils.showToast(
                        context, context.getString(R.string._unable_telegram)
                    )
                }
            }
            DrawerItemId.ReferAnEarn -> {
                viewModel.trackEvent(AnalyticsEvent.ReferAndEarnClicked.name)
                // The event flow is cleared to empty before the load starts, so no earlier value
                // stays in it while the referral code loads.
                viewModel.eventFlow.value = UiState.Empty()
                // The load runs in the view model's scope, so it keeps going after this handler
                // returns and stops when that scope is cancelled.
                viewModel.viewModelScope.launch {
                    viewModel.loadReferralCode()
                }
            }
            else -> {
                context.closeActivity()
            }
        }
    }
}
