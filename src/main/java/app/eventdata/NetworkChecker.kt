package app.eventdata

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import java.io.IOException

/**
 * Throws before a request is made when the device has no active network.
 */
class NetworkChecker(private val application: Application) {
    fun checkNetwork() {
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivityManager.activeNetworkInfo?.isConnected != true) {
            throw IOException("No internet connection")
        }
    }
}
