/*
 * Wraps TopupContent in a white Surface with 4dp rounded corners that sits inside the full-screen
 * background.
 */
package app.payments.inject

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.drabetia.payments.ui.viewmodel.TopupViewModel

@Composable
internal fun TopupSurfaceContent(
    model: TopupViewModel,
    onClick: () -> Unit,
) {
    // The padding comes before wrapContentHeight, so the 16dp gaps on each side show the screen
    // background around the card, and the card is only as tall as its content.
    Surface(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .wrapContentHeight(),
        shape = RoundedCornerShape(4.dp),
        color = Color.White,
    ) {
        TopupContent(model, onClick)
    }
}
