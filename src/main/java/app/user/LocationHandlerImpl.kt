/*
 * Requests fine location through PermissionRequester and, once it is granted, checks whether
 * device location is switched on before asking the fused provider for the last known location. A
 * denial, or a direct call to incrementPermissionHandledCount, raises a counter held in
 * PreferenceHandler. getPermissionHandledCount reads that counter back, with 0 as the default.
 */
package app.user

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat.checkSelfPermission
import app.session.PreferenceHandler
import permissions.PermissionRequester
import permissions.PermissionResult

class LocationHandlerImpl(
    val user: UserData,
    val preferenceHandler: PreferenceHandler
) : LocationHandler {

    override suspend fun obtainLocationPermission(context: Context) {
        // a permission request is already running
        if (PermissionRequester.pendingRequest.get() != null) return

        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        // Any result other than Granted or Denied falls into the empty else branch and changes
        // nothing.
        when (PermissionRequester.request(context, permissions)) {
            is PermissionResult.Granted -> {
                // Permission is read again from the system rather than taken from the result, so
                // locationEnabled stays false unless the platform reports the grant.
                val granted = checkSelfPermission(
                    context, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                var locationEnabled = false
                if (granted) {
                    // API 28 and up ask LocationManager directly; older versions read
                    // LOCATION_MODE, treating a missing setting as off.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        locationEnabled = lm.isLocationEnabled
                    } else {
                        @Suppress("DEPRECATION")
                        val mode = Settings.Secure.getInt(
                            context.contentResolver,
                            Settings.Secure.LOCATION_MODE,
                            Settings.Secure.LOCATION_MODE_OFF
                        )
                        locationEnabled = mode != Settings.Secure.LOCATION_MODE_OFF
                    }

                    if (locationEnabled) {
                        com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context)
                            .lastLocation
                            .addOnSuccessListener { location ->
                            }
                    }
                }
            }

            is PermissionResult.Denied -> {
                // With nothing stored, getInt yields 0 and 1 is written; a stored 2 becomes 3.
                val count = preferenceHandler.getInt("Location_permission_handled", 0)
                preferenceHandler.setLocationPermissionHandled(count + 1)
            }

            else -> {}
        }

    }

    override fun incrementPermissionHandledCount() {
        val current = preferenceHandler.getInt("Location_permission_handled", 0)
        preferenceHandler.setLocationPermissionHandled(current + 1)
    }

    override fun getPermissionHandledCount(): Int {
        return preferenceHandler.getInt("Location_permission_handled", 0)
    }
}
