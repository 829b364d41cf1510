/*
 * Handles a tap on an option or on the locked banner of a category event. It first reports a
 * category or sub-category click to analytics, then picks one of three paths. It can show a top-up
 * bottom sheet, open the poll details screen, or open the melraFenFinder screen through the shared
 * result launcher. The choice is made first on the lock flag of the constructor's eventsModel and
 * then on the isLocked argument sent with the tap.
 */
package app.category.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.drabetia.category.ui.CategoryViewModel
import app.category2.CategoryEventModel

class CategoryClickHandler(
    private val viewModel: CategoryViewModel,
    private val isSubCategory: Boolean,
    private val eventsModel: CategoryEventModel,
    private val activity: AppCompatActivity,
    private val launcher: ActivityResultLauncher<Intent>,
    private val context: Context
) : Function3<Int, Boolean, CategoryEventModel, Unit> {
    override fun invoke(index: Int, isLocked: Boolean, item: CategoryEventModel) {
        viewModel.trackCategoryAnalytics(
            if (isSubCategory) CategoryEvent.SubCategoryClicked else CategoryEvent.CategoryClicked,
            isSubCategory
        )
        if (eventsModel.isLocked == true) {
            // The config value is read as a nullable Int, and the sheet falls back to 50 when the
            // key has no value.
            val maxTopUp = viewModel.appConfig["MINIMUM_TOPUP_FOR_FULL_APP"] as Int?
            val topUpBottomSheet = TopUpBottomSheet.newInstance(
                maxTopUp ?: 50
            )
            topUpBottomSheet.onTopUpClick = TopUpIntentAction(context, viewModel)
            topUpBottomSheet.show(
                activity.supportFragmentManager,
                TopUpBottomSheet::class.java.simpleName
            )
        } else {
            // The isLocked argument sends the user to the poll details screen with only the poll
            // id. Otherwise the user goes to the melraFenFinder screen with the id and the
            // position that was tapped.
            if (isLocked) {
                launcher.launch(
                    viewModel.pollDetailsFinder.createIntent(context)
                        .apply {
                            putExtra("poll_id", eventsModel.id)
                        }
                )
            } else {
                // For example, tapping the third option of event 7 passes poll_id 7 and
                // selected_pos 2.
                val bundle = Bundle().apply {
                    putInt("poll_id", eventsModel.id)
                    putInt("selected_pos", index)
                }
                launcher.launch(
                    viewModel.melraFenFinder.createIntent(context, bundle)
                )
            }
        }
    }
}
