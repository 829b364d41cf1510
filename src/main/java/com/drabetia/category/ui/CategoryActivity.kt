/*
 * Copies the launch intent's extras into the activity's CategoryViewModel and then shows the
 * category navigation inside the app theme. The isNavToSubCategory extra decides what is copied.
 * When it is true, only the sub-category id is taken. Otherwise the category id and name are
 * taken.
 */
package com.drabetia.category.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.category.ui.CategoryBaseActivity
import app.category.ui.setupNavigation
import app.theme.AppTheme

class CategoryActivity : CategoryBaseActivity() {
    private val viewModel: CategoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val isNavToSubCategory = intent.getBooleanExtra("isNavToSubCategory", false)
            viewModel.isNavToSubCategory = isNavToSubCategory
            if (isNavToSubCategory) {
                // A missing extra becomes an empty string, so the non-null id and name fields are
                // set either way.
                val subCategoryId = intent.getStringExtra("Sub Category Id")?:""
                viewModel.subCategoryId = subCategoryId
            } else {
                val categoryId = intent.getStringExtra("Category Id")?:""
                val categoryName = intent.getStringExtra("Category Name")?:""
                viewModel.categoryId = categoryId
                viewModel.categoryName = categoryName
            }
            // The view model is filled before setupNavigation receives it, so the screens it
            // builds see the ids from the intent.
            AppTheme.ThemedContent {
                setupNavigation(
                    viewModel = viewModel,
                    context = this,
                )
            }
        }
    }
}
