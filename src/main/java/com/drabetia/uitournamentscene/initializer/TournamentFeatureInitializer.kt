/*
 * Registers a DeepLinkFeature built with 2 in the shared ExperimentRegistry when androidx.startup
 * runs this initializer, which needs no other initializers first.
 */
package com.drabetia.uitournamentscene.initializer

import android.content.Context
import app.di.DeepLinkFeature
import androidx.startup.Initializer
import registry.ExperimentRegistry

class TournamentFeatureInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        ExperimentRegistry.instance.register(DeepLinkFeature(2))
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()
}
