/*
 * An App Startup initializer that registers a feature module, built with argument 2, in the shared
 * experiment registry. Its empty dependency list means no other initializer must run first.
 */
package com.drabetia.uimissions.initializer

import android.content.Context
import androidx.startup.Initializer
import app.eventdata.FeatureModule as UIMissionsFeature
import registry.ExperimentRegistry

class MissionFeatureInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        ExperimentRegistry.instance.register(UIMissionsFeature(2))
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
