/*
 * Analytics events for the edit profile screen, each with its string value.
 */
package app.editprofile.ui

enum class EditProfileAnalyticsEvent(val value: String) {
    EditProfileSubmitClicked("edit_profile_submit_clicked")
}
