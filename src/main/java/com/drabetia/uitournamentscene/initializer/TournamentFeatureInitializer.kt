package com.drabetia.uitournamentscene.initializer

import android.content.Context
import app.di.DeepLinkFeature
import l5.b_2
import registry.ExperimentRegistry

class TournamentFeatureInitializer : b_2<Unit> {
    override fun b(context: Context) {
        // Registers DeepLinkFeature(2) with the shared ExperimentRegistry each time b runs.
        ExperimentRegistry.instance.register(DeepLinkFeature(2))
    }

    override fun a(): MutableList<Class<out b_2<*>>> = mutableListOf()
}
