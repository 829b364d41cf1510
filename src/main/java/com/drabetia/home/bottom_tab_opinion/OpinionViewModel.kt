package com.drabetia.home.bottom_tab_opinion

import androidx.lifecycle.ViewModel
import app.analytics2.EventTracker
import app.home2.HomeDataService

/**
 * The opinion tab's view model (the factory's key com.drabetia.home.bottom_tab_opinion.OpinionViewModel),
 * built with the home calls and the event tracker. No screen in the tree reads a member of it.
 */
class OpinionViewModel(
    private val homeDataService: HomeDataService,
    private val eventTracker: EventTracker,
) : ViewModel()
