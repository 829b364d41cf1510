/*
 * Singleton that starts the AppsFlyer SDK with a key read from native code and keeps the shared
 * instance for later use.
 */
package com.drabetia.appsflyerwrapper

import android.content.Context
import app.tasks2.DeepLinkHandler
import com.appsflyer.AppsFlyerLib

object AppsFlyerWrapperSdk {

    private external fun getApiKey(): String

    var appsFlyerLib: AppsFlyerLib? = null

    init {
        // Runs on first access to the object, before getApiKey can be called.
        System.loadLibrary("appsFlyerWrapper")
    }

    fun initialize(context: Context) {
        AppsFlyerLib.getInstance().also {
            appsFlyerLib = it
            it.subscribeForDeepLink(DeepLinkHandler.INSTANCE)
            it.init(getApiKey(), null, context)
            it.start(context)
        }
    }
}
