/*
 * Builds the rows of the More screen as a function applied to a LazyListScope, so a LazyColumn can
 * pass its scope in and get one item per entry. Each call of invoke makes seven MoreListItemData
 * entries with ids 1 to 7 and names read from context resources, then hands each to MoreListItem
 * with a click handler. That handler reports a fixed event name through onEvent and then opens a
 * destination: an activity, a web page under the backend base URL, an external view intent, or the
 * caller's onReferAndEarn callback.
 */
package app.more

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.core.net.toUri
import com.drabetia.prod.R
import com.drabetia.uimorescene.ui.MoreListViewModel
import com.drabetia.home.bottom_tab_more.ContactUsWebViewActivity
import com.drabetia.uimorescene.ui.howtoplay.HowToPlayActivity
import com.drabetia.uimorescene.ui.web.ComposeWebViewActivity

/**
 * Composable lambda that builds the LazyColumn items for the More screen.
 */
class MoreListContent(
    private val viewModel: MoreListViewModel,
    private val context: Context,
    private val onEvent: (String) -> Unit,
    private val onReferAndEarn: () -> Unit
) : Function1<LazyListScope, Unit> {

    /**
     * Rebuilds the whole list on every call, so the names follow the context's current resources;
     * the order of the add calls is the order in which the rows appear.
     */
    override operator fun invoke(lazyListScope: LazyListScope) {
        val listItems = mutableListOf<MoreListItemData>()
        listItems.add(
                MoreListItemData(
                    name = context.getString(R.string.more_how_to_play),
                    id = 1,
                    resId = R.drawable.ic_more_play_circle
                )
            )
        listItems.add(
            MoreListItemData(
                name = context.getString(R.string.faq),
                id = 2,
                resId = R.drawable.ic_faq_circle
            )
        )
        listItems.add(
            MoreListItemData(
                name = context.getString(R.string.more_terms_and_conditions),
                id = 3,
                resId = R.drawable.ic_more_terms_conditions
            )
        )
        listItems.add(
            MoreListItemData(
                name = context.getString(R.string.more_privacy_policy),
                id = 4,
                resId = R.drawable.ic_more_privacy_policy
            )
        )
        listItems.add(
            MoreListItemData(
                name = context.getString(R.string._join_our_telegram),
                id = 5,
                resId = R.drawable.ic_more_join_telegram
            )
        )
        // Refer and earn
        listItems.add(
            MoreListItemData(
                name = context.getString(R.string.more_refer_and_earn),
                id = 6,
                resId = R.drawable.ic_more_refer_and_earn
            )
        )
        // Contact us
        listItems.add(
            MoreListItemData(
                name = context.getString(R.string._contact_us),
                id = 7,
                resId = R.drawable.ic_more_contact_email
            )
        )

        // Add items to lazy column
        listItems.forEach { listItem ->
            lazyListScope.item {
                // Each row gets its own handler that switches on the id it reports; the branch
                // numbers match the ids given in the list above, so an id changed in one place
                // must be changed in the other, and an id outside 1 to 7 falls through the when
                // and does nothing.
                MoreListItem(
                    item = listItem,
                    onItemSelected = { itemId ->
                        when (itemId) {
                            1 -> {
                                // Every branch sends its event before navigating, so the event is
                                // already reported even if the following start call throws.
                                onEvent("HowToPlayClicked")
                                context.startActivity(
                                    Intent(context, HowToPlayActivity::class.java)
                                )
                            }
                            2 -> {
                                onEvent("FaqClicked")
                                // The URL is built by plain concatenation with no separator added,
                                // so the backend base URL resource must end with one: a base
                                // ending in "/api/" gives "/api/faqs".
                                val intent = ComposeWebViewActivity.newIntent(
                                    context,
                                    context.getString(R.string.faq),
                                    context.getString(R.string.backend_base_url) + "faqs"
                                )
                                context.startActivity(intent)
                            }
                            3 -> {
                                onEvent("TermsAndConditionClicked")
                                val intent = ComposeWebViewActivity.newIntent(
                                    context,
                                    context.getString(R.string.more_terms_and_conditions),
                                    context.getString(R.string.backend_base_url) + "terms-conditions"
                                )
                                context.startActivity(intent)
                            }
                            4 -> {
                                onEvent("PrivacyPolicyClicked")
                                val intent = ComposeWebViewActivity.newIntent(
                                    context,
                                    context.getString(R.string.more_privacy_policy),
                                    context.getString(R.string.backend_base_url) + "privacy-policy/"
                                )
                                context.startActivity(intent)
                            }
                            5 -> {
                                onEvent("JoinTelegramClicked")
                                // Opens the fixed Telegram address with ACTION_VIEW and no target
                                // class, so the system picks whichever app handles it.
                                val intent = Intent().apply {
                                    action = Intent.ACTION_VIEW
                                    data = "https://t.me/sample_channel".toUri()
                                }
                                context.startActivity(intent)
                            }
                            // The only branch that starts no activity itself; what happens next is
                            // left to the onReferAndEarn callback passed in by the caller.
                            6 -> {
                                onEvent("ReferAndEarnClicked")
                                onReferAndEarn()
                            }
                            // Contact us opens its own activity rather than
                            // ComposeWebViewActivity, and no title or URL is passed with the
                            // intent.
                            7 -> {
                                onEvent("ContactUsClicked")
                                context.startActivity(
                                    Intent(context, ContactUsWebViewActivity::class.java)
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}
