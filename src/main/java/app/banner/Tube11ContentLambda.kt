package app.banner

import androidx.compose.runtime.Composable
import com.drabetia.betterhome.ui.tube11.ScreenBody

class Tube11ContentLambda(
    private val enabled: Boolean,
    private val onClick: () -> Unit
) : @Composable () -> Unit {

    /**
     * Passes enabled and onClick unchanged to ScreenBody on every composition.
     */
    @Composable
    override fun invoke() {
        ScreenBody(hideLoading = enabled, onClick = onClick)
    }
}
