/*
 * Looks up a drawable id by name in the app's own package; a null name throws
 * Resources.NotFoundException, and an unknown name yields 0 from getIdentifier.
 */
package analytics2

import android.content.Context
import android.content.res.Resources

fun Context.getDrawableId(iconName: String?): Int {
    iconName ?: throw Resources.NotFoundException()
    return resources.getIdentifier(iconName, "drawable", packageName)
}
