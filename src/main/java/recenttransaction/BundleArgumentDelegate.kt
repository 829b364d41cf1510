/*
 * Delegates an Int property to the fragment's arguments Bundle, keyed by the property's name.
 */
package recenttransaction

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class BundleArgumentDelegate() {

    /**
     * Fails if the arguments are absent or hold no such key.
     */
    operator fun getValue(fragment: Fragment, property: KProperty<*>): Int =
        requireNotNull((fragment.arguments))[property.name] as Int

    operator fun setValue(fragment: Fragment, property: KProperty<*>, value: Int) {
        val args = fragment.arguments ?: Bundle().also(fragment::setArguments)
        args.putInt(property.name, value)
    }
}
