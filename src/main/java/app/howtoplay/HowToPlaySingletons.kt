/*
 * Holds replaceable composable entry points: screenContent wraps sceneContent, which shows
 * HowToPlayScene, in AppTheme.
 */
package app.howtoplay

import androidx.compose.runtime.Composable
import app.theme.AppTheme

object HowToPlaySingletons {
    // hashcode: -2125550417
    var sceneContent: @Composable () -> Unit = {
        HowToPlayScene()
    }

    // hashcode: -813789188
    var screenContent: @Composable () -> Unit = {
        AppTheme(content = sceneContent)
    }
}
