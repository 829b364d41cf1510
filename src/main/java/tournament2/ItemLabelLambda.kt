/*
 * Captures a string resource id and text, and draws them as a StatLabel when invoked.
 */
package tournament2

import androidx.compose.runtime.Composable

class ItemLabelLambda(
    private val titleRes: Int,
    private val text: String
) {
    @Composable
    operator fun invoke() {
        StatLabel(titleRes, text)
    }
}
