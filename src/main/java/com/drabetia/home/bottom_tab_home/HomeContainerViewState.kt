/*
 * Outcomes the home container publishes to its view: a wrapped error, a loaded item list, or one
 * of two update states carrying a VersionModel.
 */
package com.drabetia.home.bottom_tab_home

import com.drabetia.common.model.VersionModel
import app.error.ApiException2
import opinion.models.HomeItemResponse

sealed class HomeContainerViewState {
    class Failure(val error: ApiException2) : HomeContainerViewState()
    class Loaded(val homeResponse: List<HomeItemResponse>) : HomeContainerViewState()
    class UpdateAvailable(val version: VersionModel) : HomeContainerViewState()
    class UpdateRequired(val version: VersionModel) : HomeContainerViewState()
}
