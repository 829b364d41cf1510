/*
 * A property delegate that reads and writes one Parcelable under a fixed key of the fragment's
 * arguments bundle.
 */
package app.opinion.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.better.opinions.OpinionModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps the sheet's OpinionModel in the fragment's arguments, so it outlives a re-creation.
 */
class OpinionModelArgument : ReadWriteProperty<Fragment, OpinionModel> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): OpinionModel {
        // With no arguments, or nothing stored under the key, a new default OpinionModel is
        // returned.
        @Suppress("DEPRECATION")
        return thisRef.arguments?.getParcelable(KEY) ?: OpinionModel()
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: OpinionModel) {
        // Creates and attaches a bundle when the fragment has none yet.
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        arguments.putParcelable(KEY, value)
    }

    private companion object {
        const val KEY = "OPINION_MODEL"
    }
}
