/*
 * Holds a reusable button body: a composable lambda with a RowScope receiver that draws the
 * create-new-team string as bold white 16sp text, so it fits any slot typed as RowScope content.
 */
package app.myteam

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import app.ui.widgets.AppText as Text

internal val createTeamButton: @Composable RowScope.() -> Unit =
    @Composable {
        // Text is the app's AppText widget, brought in under an import alias.
        Text(
            text = stringResource(id = R.string._create_new_team),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
