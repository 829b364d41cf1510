/*
 * Holds a replaceable row composable that draws ZalveLixButton by default.
 */
package zalvelix

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableHolder {
    var composable: @Composable RowScope.() -> Unit = { ZalveLixButton() }
}
