/*
 * Writes value into the given Compose state, so its readers recompose.
 */
package app.payments.inject

import androidx.compose.runtime.MutableState

fun setFlag(it: MutableState<Boolean>, value: Boolean) {
    it.value = value
}
