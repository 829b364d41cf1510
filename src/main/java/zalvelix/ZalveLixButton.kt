/*
 * Draws the default label for ComposableHolder as white, bold, 16sp text taken from a string
 * resource. Because it extends RowScope, it can only be called where a RowScope is the receiver.
 */
package zalvelix

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R

@Composable
fun RowScope.ZalveLixButton() {
    Text(
        text = stringResource(id = R.string._pick_star_team),
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}
