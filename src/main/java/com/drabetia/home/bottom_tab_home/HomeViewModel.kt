/*
 * Keeps an event tracker and a Parcelable state that outlive configuration changes.
 */
package com.drabetia.home.bottom_tab_home

import app.analytics2.EventTracker
import android.os.Parcelable
import androidx.lifecycle.ViewModel

class HomeViewModel(val analyticsGateway: EventTracker) : ViewModel() {
    var savedState: Parcelable? = null
}
