/*
 * Opens a server-sent events stream over an HttpURLConnection supplied by the caller. The
 * constructor sets a GET request with event-stream and no-cache headers, adds identity headers
 * from the session and the device, then connects at once and wraps the response body in a UTF-8
 * reader. Building an instance therefore blocks the calling thread on network I/O.
 */
package app.opinion2

import android.app.Application
import android.os.Build
import android.provider.Settings
import app.common.getAppPackageName
import app.common.getAppVersionName
import app.common.getDeviceId
import app.network.SessionProvider
import java.io.BufferedReader
import java.net.HttpURLConnection
import java.util.UUID
import kotlin.text.Charsets

class EventStreamConnection(
    val connection: HttpURLConnection, authenticationHandler: SessionProvider, application: Application
) {
    var reader: BufferedReader? = null

    init {
        with(connection) {
            requestMethod = "GET"
            setRequestProperty("Accept", "text/event-stream")
            setRequestProperty("Authorization", authenticationHandler.getAuthToken())
            setRequestProperty("Cache-Control", "no-cache")
            setRequestProperty("phone", authenticationHandler.getPhone())
            setRequestProperty("x-phonemake", "${Build.BRAND},${Build.MODEL}")
            setRequestProperty("x-appid", getAppPackageName(application))
            // A fresh random UUID is made for each connection, so every stream request carries a
            // distinct value.
            setRequestProperty("x-uniqueid", "${UUID.randomUUID()}")
            setRequestProperty("x-deviceid", "${Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)},${getDeviceId()}")
            setRequestProperty("x-platform", "Android")
            // Only the text before the first hyphen is sent, so a version name of 2.4.1-debug
            // becomes 2.4.1.
            setRequestProperty("x-appversion", getAppVersionName(application).substringBefore("-"))
            setRequestProperty("user", authenticationHandler.getUserId())
            setRequestProperty("x-deviceos", "Android,${Build.VERSION.RELEASE}")
            setRequestProperty("x-latlng", authenticationHandler.getLatLng())
            // Zero disables the read timeout, so reads wait without limit for the next event.
            readTimeout = 0
            doInput = true
            connect()
        }
        reader = connection.inputStream?.bufferedReader(Charsets.UTF_8)
    }
}
