/*
 * Registers a FeatureModule built with argument 0 into ExperimentRegistry when androidx.startup
 * calls create. It declares no dependencies, so no other initializer has to run first.
 */
package com.drabetia.events.initializer

import android.content.Context
import app.eventdata.FeatureModule
import registry.ExperimentRegistry
import androidx.startup.Initializer as AppInitializer

class EventInitializer : AppInitializer<Unit> {
    override fun create(context: Context) {
        ExperimentRegistry.register(
            FeatureModule(0)
        )
    }

    override fun dependencies(): MutableList<Class<out AppInitializer<*>>> {
        return ArrayList()
    }
}
