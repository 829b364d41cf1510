package com.drabetia.betterhome.ui

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.drabetia.prod.R
import opinion.models.HomeScreenMetaData
import result.UiState

/**
 * The category picker a first-time or onboarding user gets instead of the tournament and search
 * tabs: the home's categories, and a pick opens that category.
 */
fun showPickerDialog(activity: Activity, viewModel: HomeActivityBetterViewModel, appCompatActivity: AppCompatActivity) {
    val categories = (viewModel.homeScreenMetaDataState.value as? UiState.Success<HomeScreenMetaData>)
        ?.data?.categories.orEmpty()
        .filter { it.id.isNotEmpty() }
    if (categories.isEmpty()) return
    AlertDialog.Builder(appCompatActivity)
        .setTitle(R.string.search)
        .setItems(categories.map { it.name }.toTypedArray()) { dialog, which ->
            dialog.dismiss()
            val category = categories[which]
            activity.startActivity((appCompatActivity as BetterHomeActivity).homeComposableViewModel.getCategoryIntent(activity, category.id, category.name))
        }
        .show()
}
