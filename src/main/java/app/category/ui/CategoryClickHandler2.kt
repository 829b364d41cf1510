/*
 * Handles a tap on a category event by first recording an analytics call, then either offering a
 * top-up sheet when the event is locked or opening the event screen through the result launcher.
 * The event acted on is the one passed to the constructor, not the invoke argument. useSubCategory
 * picks both the analytics event type and the flag sent with it.
 */
package app.category.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import app.category2.CategoryEventModel
import com.drabetia.category.ui.CategoryViewModel
import topup.unlock.TopUpBottomSheet
import app.category.ui.CategoryEvent as SessionApi

internal class CategoryClickHandler2(
    private val viewModel: CategoryViewModel,
    private val useSubCategory: Boolean,
    private val event: CategoryEventModel,
    private val activity: AppCompatActivity,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context
) :
    (CategoryEventModel) -> Unit {

    override fun invoke(it: CategoryEventModel) {
        viewModel.trackCategoryAnalytics(
            if (useSubCategory) SessionApi.SubCategoryClicked else SessionApi.CategoryClicked,
            useSubCategory
        )
        // Only a value of exactly true takes the top-up path; any other value opens the event
        // screen.
        if (event.isLocked == true) {
            // Falls back to 50 when the config returns no value for the key.
            val amount = viewModel.appConfig.get<Int>("MINIMUM_TOPUP_FOR_FULL_APP") ?: 50
            TopUpBottomSheet.newInstance(amount).apply {
                // This intent is started directly rather than through the launcher, so no result
                // comes back to this handler. The extra marks it as a top-up made to unlock an
                // event.
                onTopUpClick = {
                    this@CategoryClickHandler2.context.startActivity(viewModel.gatewayPaymentFinder.buildIntent(this@CategoryClickHandler2.context).apply {
                        putExtra("IS_TOP_UP_TO_UNLOCK_EVENT", true)
                    })
                }
            }.show(activity.supportFragmentManager, TopUpBottomSheet::class.java.simpleName)
        } else {
            val eventId: Int = event.id
            val bundle = Bundle()
            // The event id travels under "events_id_key" in the bundle passed to
            // eventsFinder.createIntent.
            bundle.putInt("events_id_key", eventId)
            launcher.launch(viewModel.eventsFinder.createIntent(context, bundle))
        }
    }
}
