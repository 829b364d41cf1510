/*
 * Registers a ProfileFeature with ExperimentRegistry when androidx.startup runs this initializer,
 * and declares no initializers it must follow.
 */
package com.drabetia.profile.initializer

import android.content.Context
import androidx.startup.Initializer
import profile.ProfileFeature
import registry.ExperimentRegistry

class FeatureInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        ExperimentRegistry.register(ProfileFeature())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
