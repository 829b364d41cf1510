package com.drabetia

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.analytics2.EventTracker
import app.analytics2.EventType
import app.di.BetterApplicationBase
import bootstrap.ConfigSource
import com.drabetia.appsflyerwrapper.AppsFlyerWrapperSdk
import com.google.firebase.FirebaseApp
import javax.inject.Inject

/**
 * The application: BetterApplicationBase injects these fields from the app component, then the
 * start-up work runs (analytics, AppsFlyer, the core config); WorkManager builds the app's workers
 * through the component's worker factories.
 */
class BeBetterApp : BetterApplicationBase(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var analyticsGateway: EventTracker

    @Inject
    lateinit var coreConfig: ConfigSource

    override fun onCreate() {
        // Firebase's init provider does this first on a device; a host that runs no providers needs it here
        FirebaseApp.initializeApp(this)
        super.onCreate()
        // AppsFlyer first: its engine takes the SDK's instance when the analytics create it
        AppsFlyerWrapperSdk.initialize(this)
        analyticsGateway.initialize(this, EventType.Screen, EventType.Empty)
        coreConfig.init()
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
