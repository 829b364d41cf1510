package payments

import android.graphics.drawable.Drawable
import backend.BackendStandIn
import backend.ConfigBook
import backend.PayDesk
import com.drabetia.profile.details.ProfileActivity
import com.drabetia.prod.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.ProfileIntentFactory
import result.UiState
import testing.AppRun
import ui.recycler.SpinnerItemAdapter

/** The profile's "Add profile information" sheet: its checks in order, then PUT profile. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {
    private val standIn = BackendStandIn.start()
    private val phone = "9876500050"

    @After
    fun stop() = standIn.stop()

    /** A new user's profile (no name yet) with the edit sheet opened from its prompt (offered to View home users). */
    private fun openEditor(): ProfileActivity {
        ConfigBook.set(standIn, "new_home_ui", false)
        PayRun.signedUp(standIn, phone)
        val profile = AppRun.launch(ProfileIntentFactory().buildLaunchIntent(AppRun.app)) as ProfileActivity
        // The prompt is searched for only after the profile response is a Success; 20 bounds the
        // wait, and a timeout fails the assertion.
        assertTrue(AppRun.runUntil(20) { profile.viewModel.profileResponseState.value is UiState.Success })
        assertTrue(AppRun.runUntil { PayRun.texts(profile).contains("Add profile information") })
        PayRun.click(profile, "Add profile information")
        // The predicate never holds, so this only lets queued work run for the whole bound, giving
        // the sheet time to show before isShowing is checked.
        AppRun.runUntil(1) { false }
        assertTrue(profile.editProfileDialogCard.bottomSheetDialog.isShowing)
        return profile
    }

    /**
     * Robolectric's shadow records the resource id a drawable was created from, so backgrounds are
     * compared by id rather than by drawable instance.
     */
    private fun background(drawable: Drawable?) = shadowOf(drawable).createdFromResId

    @Test
    fun theFilledSheetSavesTheProfile() {
        val profile = openEditor()
        val sheet = profile.editProfileDialogCard.binding
        sheet.editName.setText("Asha Rao")
        sheet.editEmail.setText("asha@example.com")
        // The state spinner is driven through its adapter's listener rather than a touch; index 2
        // is whatever item the adapter holds there, and that same value is expected in the saved
        // profile.
        val states = sheet.editState.mAdapter as SpinnerItemAdapter
        val state = states.items[2]
        states.listener!!.onItemAction(state, state, 2)
        // The date of birth is read before confirm; the test only requires it and the saved dob to
        // be non-empty, not equal to each other.
        val dob = sheet.editDob.text.toString()
        sheet.confirmButton.performClick()

        assertTrue(AppRun.runUntil(15) { standIn.calls().contains("PUT profile") && profile.viewModel.dobState.value is UiState.Success })
        assertFalse(profile.editProfileDialogCard.bottomSheetDialog.isShowing)
        val saved = PayDesk.profile(standIn, phone)
        assertEquals("Asha Rao", saved["name"])
        assertEquals("asha@example.com", saved["email"])
        assertEquals(state, saved["state"])
        assertTrue(saved["dob"]!!.isNotEmpty() && dob.isNotEmpty())
    }

    @Test
    fun theChecksGoInOrderNameThenEmailThenState() {
        val profile = openEditor()
        val sheet = profile.editProfileDialogCard.binding
        // With every field empty, only the first failing check, the name, is reported.
        sheet.confirmButton.performClick()
        assertTrue(AppRun.dialogTexts().toString(), AppRun.dialogTexts().contains("Please enter a valid name"))
        assertEquals(R.drawable.bg_rounded_both_error, background(sheet.editName.background))

        sheet.editName.setText("Asha Rao")
        sheet.editEmail.setText("asha.example.com")
        sheet.confirmButton.performClick()
        assertTrue(AppRun.dialogTexts().toString(), AppRun.dialogTexts().contains("Please enter a valid email"))
        // Once the name is valid, its background returns to the plain drawable while the email
        // field takes the error one.
        assertEquals(R.drawable.bg_rounded_both, background(sheet.editName.background))
        assertEquals(R.drawable.bg_rounded_both_error, background(sheet.editEmail.background))

        sheet.editEmail.setText("asha@example.com")
        sheet.confirmButton.performClick()
        assertTrue(AppRun.dialogTexts().toString(), AppRun.dialogTexts().contains("Please enter a valid state"))
        // Even with a valid name and email, the missing state keeps the request from being sent.
        assertFalse(standIn.calls().contains("PUT profile"))
    }
}
