/*
 * Turns deep-link strings into activity launches for one of three feature groups, picked by type:
 * 0 for home content, 1 for payments, and any other value for tournaments. getValue names the
 * group, and hasKey reports whether a link matches any path of that group. setup parses the link's
 * query and starts the target activity with the id as an extra. setup does its own matching, so a
 * home or payments link that matches no path starts nothing, while the tournament branch checks no
 * path and acts on any link carrying an id.
 */
package app.di

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.drabetia.betterhome.ui.BetterHomeActivity
import com.drabetia.home.bottom_tab_home.HomeContainerActivity
import com.drabetia.home.bottom_tab_opinion.v2.OpinionEventDetailActivity
import com.drabetia.home.bottom_tab_opinion.v2.PollOpinionEventDetailActivity
import com.drabetia.home.poll.PollingDetailsActivity
import com.drabetia.payments.ui.TopupActivity
import com.drabetia.payments.ui.WalletActivity
import com.drabetia.uitournamentscene.ui.TournamentUiActivity
import app.payments.PaymentPaths
import config.store.ConfigStore
import app.tournament.TournamentPaths

/**
 * type is read on every call and never changed; every value other than 0 and 1 falls through to
 * the tournament branch.
 */
class DeepLinkFeature(val type: Int) :
    ConfigStore {
    /**
     * Returns a fixed name per group, so type 5 yields the same name as type 2.
     */
    override fun getValue(): String =
        if (type == 0) {
            "HomeFeature"
        } else if (type == 1) {
            "PaymentsFeature"
        } else {
            "TournamentFeature"
        }

    /**
     * Combines the path checks with ||, so evaluation stops at the first match and their order
     * does not change the result; this method reads no query values itself.
     */
    override fun hasKey(deeplink: String): Boolean {
        return if (type == 0) {

            //Explore
            // /explore?category_id=:id

            //Poll
            // /poll?id=:id

            //LiveEvents
            // /live_events?sub_category_id=:id

            //Opine
            // /event_opinion?id=:id
            // /poll_opinion?id=:id

            //Category
            // /category?id=:id

            //SubCategory
            // /sub_category?id=:id

            //Spin The Wheel
            // /spinthewheel
            DeepLinkPaths.explorePath.matches(deeplink) ||
                    DeepLinkPaths.pollPath.matches(deeplink) ||
                    DeepLinkPaths.liveEventsPath.matches(deeplink) ||
                    DeepLinkPaths.eventOpinionPath.matches(deeplink) ||
                    DeepLinkPaths.pollOpinionPath.matches(deeplink) ||
                    DeepLinkPaths.categoryPath.matches(deeplink) ||
                    DeepLinkPaths.subCategoryPath.matches(deeplink) ||
                    DeepLinkPaths.spinTheWheelPath.matches(deeplink)
        } else if (type == 1) {

            //Wallet - Topup/ ReferEarn
            PaymentPaths.TOPUP_PATH.matches(deeplink) ||
                    PaymentPaths.REFER_PATH.matches(deeplink)

        } else {
            // Only one path belongs to the tournament group.
            TournamentPaths.tournamentPath.matches(deeplink)
        }
    }

    /**
     * Each branch tests paths in its own order and only the first matching one runs; a missing id
     * query parameter skips the launch without error.
     */
    override fun setup(context: Context, deeplink: String) {
        if (type == 0) {

            //Opine
            // /event_opinion?id=:id
            //

            //Explore
            // /explore?category_id=:id
            //

            //Poll
            // /poll?id=:id

            //LiveEvents
            // /live_events?sub_category_id=:id

            //Subcategory
            // /sub_category?id=:id
            //

            //Category
            // /category?id=:id
            //
            //Spin The Wheel
            // /spinthewheel

            if (DeepLinkPaths.pollPath.matches(deeplink)) {

                //Poll

                val specificPollUri = Uri.parse(deeplink)
                // getQueryParameter returns null when id is absent, which skips the launch; for a
                // query of id=42 the extra poll_id becomes the Int 42.
                val pollId = specificPollUri.getQueryParameter("id")
                if (pollId != null) {
                    val intent = Intent(context, PollingDetailsActivity::class.java)
                    // A non-numeric id makes toInt throw NumberFormatException, so no activity
                    // starts and the exception leaves setup.
                    intent.putExtra("poll_id", pollId.toInt())
                    context.startActivity(intent)
                }
            } else if (DeepLinkPaths.liveEventsPath.matches(deeplink)) {

                //Live Events

                val specificLiveEventsUri = Uri.parse(deeplink)
                val liveEventsId = specificLiveEventsUri.getQueryParameter("sub_category_id")
                if (liveEventsId != null) {
                    val intent = Intent(context, HomeContainerActivity::class.java)
                    // The id is passed on as a String, unlike the poll ids, which are converted to
                    // Int.
                    intent.putExtra("sub_category_id", liveEventsId)
                    context.startActivity(intent)
                }

            } else if (DeepLinkPaths.explorePath.matches(deeplink)) {

                //Explore

                val specificExploreUri = Uri.parse(deeplink)
                val exploreCategoryId = specificExploreUri.getQueryParameter("category_id")
                if (exploreCategoryId != null) {
                    val intent = Intent(context, HomeContainerActivity::class.java)
                    intent.putExtra("category_id", exploreCategoryId)
                    context.startActivity(intent)
                }

            } else if (DeepLinkPaths.subCategoryPath.matches(deeplink)) {

                //SubCategory

                val specificSubCategoryUri = Uri.parse(deeplink)
                val subCategoryId = specificSubCategoryUri.getQueryParameter("id")
                if (subCategoryId != null) {
                    // Sub-category and category links both open BetterHomeActivity and differ only
                    // in the extra key they set.
                    val intent = Intent(context, BetterHomeActivity::class.java)
                    intent.putExtra("sub_category_id", subCategoryId)
                    context.startActivity(intent)
                }

            } else if (DeepLinkPaths.categoryPath.matches(deeplink)) {

                //Category

                val specificCategoryUri = Uri.parse(deeplink)
                val categoryId = specificCategoryUri.getQueryParameter("id")
                if (categoryId != null) {
                    val intent = Intent(context, BetterHomeActivity::class.java)
                    intent.putExtra("category_id", categoryId)
                    context.startActivity(intent)
                }

            } else if (DeepLinkPaths.spinTheWheelPath.matches(deeplink)) {

                //Spin The Wheel

                val intent = Intent(context, BetterHomeActivity::class.java)
                // This route needs no query value, so a matching link always launches with this
                // flag set to true.
                intent.putExtra("SHOW_SPIN_THE_WHEEL_USING_DEEPLINK", true)
                context.startActivity(intent)

            } else if (DeepLinkPaths.eventOpinionPath.matches(deeplink)) {

                //Event Opinion

                val specificEventOpinionUri = Uri.parse(deeplink)
                val eventOpinionId = specificEventOpinionUri.getQueryParameter("id")
                if (eventOpinionId != null) {
                    val intent = Intent(context, OpinionEventDetailActivity::class.java)
                    // Same Int conversion as the poll branch; a non-numeric id throws before the
                    // launch.
                    intent.putExtra("OPINION_ID", eventOpinionId.toInt())
                    context.startActivity(intent)
                }

            } else if (DeepLinkPaths.pollOpinionPath.matches(deeplink)) {

                //Poll Opinion

                val specificPollOUri = Uri.parse(deeplink)
                val pollOpinionId = specificPollOUri.getQueryParameter("id")
                if (pollOpinionId != null) {
                    val intent = Intent(context, PollOpinionEventDetailActivity::class.java)
                    intent.putExtra("poll_id", pollOpinionId.toInt())
                    context.startActivity(intent)
                }
            }

        } else if (type == 1) {

            //Wallet-Topup/ReferEarn
            if (PaymentPaths.TOPUP_PATH.matches(deeplink)) {

                // Top-up opens without extras, so any query on the link is ignored.
                val topupIntent = Intent(context, TopupActivity::class.java)
                context.startActivity(topupIntent)
            } else if (PaymentPaths.REFER_PATH.matches(deeplink)) {
                val walletIntent = Intent(context, WalletActivity::class.java)
                // Refer links open the wallet with this flag rather than a screen of their own.
                walletIntent.putExtra("OPEN_REFER", true)
                context.startActivity(walletIntent)
            }
        } else {

            //Tournament
            val specificTournamentUri = Uri.parse(deeplink)
            // The tournament id is read from the query of whatever link reaches this branch and is
            // passed on unchanged as a String under TOURNAMENT_ID.
            val tournamentId = specificTournamentUri.getQueryParameter("id")
            if (tournamentId != null) {
                // The Activity check comes only after an id is found, so a non-Activity context
                // with no id returns quietly instead of throwing.
                if (context is Activity) {
                    val intent = Intent(context, TournamentUiActivity::class.java)
                    intent.putExtra("TOURNAMENT_ID", tournamentId)
                    context.startActivity(intent)
                } else {
                    throw IllegalArgumentException("Context must be activity context.")
                }
            }
        }
    }
}
