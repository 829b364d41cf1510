/*
 * Hosts the Compose profile screen and owns the dialogs that the screen's callbacks open. onCreate
 * creates the single-action dialog and the edit-profile dialog before setContent, because
 * EditProfileDialogBuilder and ErrorDialogHandler reach them through the activity when invoked.
 * The view model supplies the phone number for the edit dialog and reloads the profile when a
 * launched screen returns successfully.
 */
package com.drabetia.profile.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.dialog.LoaderView
import app.dialog.SingleActionDialogView
import app.profile.ui.ProfileEditDialog as EditProfileDialog
import app.profile.ui.profileScreen
import app.text.ViewUtils

class ProfileActivity : ProfileHiltBase() {

    /**
     * Created lazily by the viewModels delegate and kept across configuration changes.
     */
    val viewModel by viewModels<ProfileActivityViewModel>()
    lateinit var singleActionDialogCard: SingleActionDialogView
    lateinit var editProfileDialogCard: EditProfileDialog

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the profile when the screen started with request code 3 returns OK
        when (requestCode) {
            3 -> {
                if (resultCode == Activity.RESULT_OK)
                    viewModel.fetchUserProfile()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        singleActionDialogCard = SingleActionDialogView(this)
        val loader = LoaderView(this, ViewUtils.getRootViewGroup(this))
        editProfileDialogCard = EditProfileDialog(this, viewModel.user.getPhone())

        setContent {
            // Both callbacks keep only the activity reference and read its dialogs when called.
            val editProfileDialogBuilder = EditProfileDialogBuilder(this)
            val errorDialogHandler = ErrorDialogHandler(this)
            // forceRefresh is false when the UPDATE_PROFILE extra is absent.
            profileScreen(
                addProfileInformation = editProfileDialogBuilder,
                onError = errorDialogHandler,
                forceRefresh = intent.getBooleanExtra("UPDATE_PROFILE", false)
            )
        }
    }
}
