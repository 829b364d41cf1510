/*
 * Passes the fragment as both the receiver and the dismiss target.
 */
package app.zendarel

import androidx.compose.runtime.Composable

@Composable
fun ZendaRelDialogHost(fragment: ZendaRelFragment) {
    fragment.ZendaRelDialog(fragment)
}
