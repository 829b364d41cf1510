/*
 * A global, mutable map of composable callbacks keyed by string.
 */
package app.registry

import androidx.compose.runtime.Composable

object Registry {
    var callbacks: HashMap<String, @Composable (featureName: String, data: HashMap<String, String>) -> Unit> = hashMapOf()
}
