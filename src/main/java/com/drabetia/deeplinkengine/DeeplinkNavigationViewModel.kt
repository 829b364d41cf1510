/*
 * Carries the session check, the stored-link holder and the user data that the navigation activity
 * reads while routing a link.
 */
package com.drabetia.deeplinkengine

import androidx.lifecycle.ViewModel
import app.network.SessionProvider
import app.deeplink.BonusProvider
import app.user.UserData

class DeeplinkNavigationViewModel constructor(
    val authenticationHandler: SessionProvider, val deeplinkDataHolder: BonusProvider, val user: UserData
) : ViewModel()
