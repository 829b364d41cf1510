/*
 * Holds reusable composable content: a close icon built once from vector path data, a 24dp white
 * icon lambda that draws it, and a RowScope lambda showing the add-to-team string as 16sp white
 * text, the receiver type that a Material Button's content slot takes.
 */
package app.videoinfo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.widgets.AppText as GeneralText
import com.drabetia.prod.R
import androidx.compose.ui.graphics.Color

object ComposableLambdas {

    /**
     * Built lazily on first access and then shared by every use; the path traces an X centered at
     * (12, 12) in materialIcon's 24 by 24 viewport, with curved segments rounding the end of each
     * arm.
     */
    private val closeIcon: ImageVector by lazy {
        materialIcon(name = "Rounded.Close") {
            materialPath {
                moveTo(18.3f, 5.71f)
                curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0f)
                lineTo(12f, 10.59f)
                lineTo(7.11f, 5.7f)
                curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0f)
                curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0f, 1.41f)
                lineTo(10.59f, 12f)
                lineTo(5.7f, 16.89f)
                curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0f, 1.41f)
                curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0f)
                lineTo(12f, 13.41f)
                lineToRelative(4.89f, 4.89f)
                curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0f)
                curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0f, -1.41f)
                lineTo(13.41f, 12f)
                lineToRelative(4.89f, -4.89f)
                curveToRelative(0.38f, -0.38f, 0.38f, -1.02f, 0f, -1.4f)
                close()
            }
        }
    }

    val closeIconLambda: @Composable () -> Unit = {
        Icon(imageVector = closeIcon, contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = Color.White)
    }

    /**
     * stringResource reads the string during composition, so the text follows the current locale
     * and configuration.
     */
    val addToTeamLambda: @Composable RowScope.() -> Unit = {
        val addToTeamTitle = stringResource(id = R.string._add_to_team)
        GeneralText(
            text = addToTeamTitle,
            fontSize = 16.sp,
            color = Color.White,
        )
    }
}
