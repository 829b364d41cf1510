/*
 * Holds only an EventTracker, exposed as analyticsGateway, with no state or methods.
 */
package com.drabetia.home.bottom_tab_more

import app.analytics2.EventTracker
import androidx.lifecycle.ViewModel

class HowToPlayViewModel(
    val analyticsGateway: EventTracker
) : ViewModel()
