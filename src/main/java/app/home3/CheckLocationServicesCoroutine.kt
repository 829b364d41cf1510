/*
 * Passes the fragment's context to the view model's handling of a missing location permission;
 * requireContext throws when the fragment is detached.
 */
package app.home3

import com.drabetia.home.bottom_tab_home.HomeContainerFragment

class CheckLocationServicesCoroutine(private val fragment: HomeContainerFragment) {

    suspend fun checkLocationServices() {
        fragment.viewModel.handleLocationPermissionNotGranted(
            fragment.requireContext()
        )
    }
}
