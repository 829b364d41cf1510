/*
 * Registers feature module 1 with the experiment registry when App Startup runs this initializer,
 * and it declares no other initializers that must run first.
 */
package com.drabetia.tube11.initializer

import android.content.Context
import androidx.startup.Initializer
import app.eventdata.FeatureModule
import registry.ExperimentRegistry

class Tube11FeatureInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        ExperimentRegistry.instance.register(FeatureModule(1))
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
