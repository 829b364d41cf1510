/*
 * Fills the whole screen with a Surface in ColorTokens.screenBackground and places the padded
 * white top-up card on it, passing the model and click handler on unchanged.
 */
package app.payments.inject

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorTokens
import com.drabetia.payments.ui.viewmodel.TopupViewModel

@Composable
fun TopupScreenBody(
    model: TopupViewModel,
    onClick: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = ColorTokens.screenBackground,
    ) {
        TopupSurfaceContent(model, onClick)
    }
}
