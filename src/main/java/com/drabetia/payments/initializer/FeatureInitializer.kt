/*
 * Registers a DeepLinkFeature built with argument 1 into the shared ExperimentRegistry when
 * AndroidX Startup runs this initializer, which depends on no other initializers.
 */
package com.drabetia.payments.initializer

import android.content.Context
import androidx.startup.Initializer
import app.di.DeepLinkFeature
import registry.ExperimentRegistry

class FeatureInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val deepLinkFeature = DeepLinkFeature(1)
        ExperimentRegistry.instance.register(deepLinkFeature)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
