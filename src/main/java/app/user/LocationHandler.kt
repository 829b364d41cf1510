/*
 * Declares the location-permission flow and its handled-count accessors.
 */
package app.user

import android.content.Context

interface LocationHandler {
    suspend fun obtainLocationPermission(context: Context)
    fun incrementPermissionHandledCount()
    fun getPermissionHandledCount(): Int
}
