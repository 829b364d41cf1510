/*
 * Builds intents that open CategoryActivity, either for a category with its id and name or
 * straight to a sub-category. The extra keys are spelled here exactly as the activity must read
 * them back.
 */
package app.category

import android.content.Context
import android.content.Intent
import com.drabetia.category.ui.CategoryActivity
import navigation.IntentFactory

class CategoryIntentFactory : IntentFactory {
    override fun buildIntent(context: Context, categoryId: String, categoryName: String): Intent {
        return Intent(context, CategoryActivity::class.java).apply {
            putExtra("Category Id",categoryId)
            putExtra("Category Name", categoryName)
        }
    }

    override fun buildSimpleIntent(context: Context, subCategoryId: String): Intent {
        return Intent(context, CategoryActivity::class.java).apply {
            putExtra("Sub Category Id", subCategoryId)
            // Only this intent sets the flag, and it carries no category id or name extras.
            putExtra("isNavToSubCategory",true)
        }
    }
}
