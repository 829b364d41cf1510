package com.drabetia.events.details

import app.ui.handlers.LatestLtpFetcher

/**
 * Streams the live price of the event with this id into the view model; see LatestLtpFetcher.
 */
suspend fun String.fetchLatestLtp(viewModel: EventsDetailsViewModel) {
    LatestLtpFetcher(viewModel, this).fetch()
}
