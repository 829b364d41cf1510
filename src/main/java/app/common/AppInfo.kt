/*
 * Reads the app's version name and package name from PackageManager, logging the error and
 * returning an empty string when the package lookup fails. It also builds a device id from a
 * MediaDrm unique-id property, Base64-encoded, or null when that DRM scheme cannot be opened or
 * read.
 */
package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaDrm
import android.util.Base64
import app.logging.logException
import java.util.UUID


    fun getAppVersionName(context: Context): String =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
        } catch (exception: PackageManager.NameNotFoundException) {
            logException(exception)
            ""
        }

    fun getAppPackageName(context: Context): String =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).packageName
        } catch (exception: PackageManager.NameNotFoundException) {
            logException(exception)
            ""
        }

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String? {
        val wideVineUuid = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
        var wvDrm: MediaDrm? = null
        try {
            // Creating MediaDrm throws when the scheme is unsupported; the catch below turns any
            // such failure into a null result.
            wvDrm = MediaDrm(wideVineUuid)
            val wideVineId = wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            // Base64.DEFAULT wraps long output and ends it with a newline, so the returned id
            // keeps that trailing line break.
            return Base64.encodeToString(wideVineId, Base64.DEFAULT)
        } catch (e: Exception) {
            // If Widevine is not available, null is returned
        } finally {
            // The finally block also runs after the return above, so the DRM session is released
            // on success and on failure.
            wvDrm?.release()
        }
        return null
    }
