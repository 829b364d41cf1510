/*
 * App Startup initializer that registers a DeepLinkFeature with the shared ExperimentRegistry; its
 * dependency list is empty, so no other initializer has to run first.
 */
package com.drabetia.initializer

import android.content.Context
import androidx.startup.Initializer
import app.di.DeepLinkFeature
import registry.ExperimentRegistry

class FeatureInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        ExperimentRegistry.instance.register(DeepLinkFeature(0))
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
