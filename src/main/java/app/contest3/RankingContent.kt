/*
 * Composable that hands the modifier and rank entries unchanged to WinningsTab.
 */
package app.contest3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun RankingContent(
    modifier: Modifier,
    entries: Map<String, String>
) {
    WinningsTab(modifier, entries)
}
