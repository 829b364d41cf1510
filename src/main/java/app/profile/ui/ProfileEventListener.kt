/*
 * Callback interface that receives an edit-profile request body as an event.
 */
package app.profile.ui

import app.account.EditProfileRequestBody

interface ProfileEventListener {
    fun onEvent(event: EditProfileRequestBody)
}
