/*
 * Property delegate that keeps a MelraFenMetaData in a fragment's arguments under "PollingModel".
 * A read throws IllegalArgumentException when there are no arguments or no such entry. A write
 * first creates and attaches a Bundle if the fragment has none.
 */
package poll

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.drabetia.melrafen.data.model.MelraFenMetaData
import kotlin.reflect.KProperty

class MelraFenMetaDataDelegate {
    operator fun getValue(
        thisRef: Fragment, property: KProperty<*>
    ): MelraFenMetaData =
        thisRef.arguments?.getParcelable("PollingModel") ?: throw IllegalArgumentException("No such argument")
    operator fun setValue(
        fragment: Fragment,
        property: KProperty<*>,
        value: MelraFenMetaData
    ) {
        (fragment.arguments ?: Bundle().also {
            fragment.arguments = it
        }).putParcelable("PollingModel", value)
    }
}
