/*
 * Shows the update-profile screen in Compose. During composition it takes the current
 * ViewModelStoreOwner, builds a factory with NavUtils.createHiltViewModelFactory, gets an
 * UpdateProfileViewModel, stores it in a field and passes it to UpdateProfileContent.
 */
package com.drabetia.profile.updateprofile

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.lorrovio.BetterSessionActivity as BaseActivity
import app.editprofile.ui.UpdateProfileContent
import androidx.lifecycle.viewmodel.compose.viewModel
import app.util.NavUtils

class BetterUpdateProfileActivity : BaseActivity() {
    lateinit var updateProfileViewModel: UpdateProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Throws IllegalStateException if the composition has no owner, because both the
            // factory and the viewModel lookup need one.
            val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            val factory =
                NavUtils.createHiltViewModelFactory(viewModelStoreOwner)

            // An owner that supplies default creation extras passes them on to the factory; any
            // other owner gets CreationExtras.Empty.
            val extras =
                if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras else CreationExtras.Empty

            // viewModel returns the instance cached in this owner's store, so each recomposition
            // reassigns the same object. Reading the lateinit field before the first composition
            // throws.
            updateProfileViewModel = viewModel(
                modelClass = UpdateProfileViewModel::class.java,
                viewModelStoreOwner = viewModelStoreOwner,
                factory = factory,
                extras = extras
            )
            UpdateProfileContent(updateProfileViewModel = updateProfileViewModel)
        }
    }
}
