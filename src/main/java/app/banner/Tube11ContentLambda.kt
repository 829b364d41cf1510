package app.banner

import androidx.compose.runtime.Composable
import com.drabetia.betterhome.ui.tube11.LoadingContainer

class Tube11ContentLambda(
    private val enabled: Boolean,
    private val onClick: () -> Unit
) : @Composable () -> Unit {

    /**
     * Passes enabled and onClick unchanged to LoadingContainer on every composition.
     */
    @Composable
    override fun invoke() {
        LoadingContainer(enabled = enabled, onClick = onClick)
    }
}
