package app.ui.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.drabetia.prod.R

/**
 * A rounded Surface with a drop shadow.
 */
@Composable
fun ElevatedSurface(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 8.dp,
    shadowElevation: Dp = 16.dp,
    color: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(color),
    border: BorderStroke? = null,
    content: @Composable () -> Unit
) = Surface(
    modifier = modifier
        .padding(horizontal = 0.dp, vertical = 0.dp)
        .shadow(
            elevation = shadowElevation,
            ambientColor = colorResource(R.color._ambient_color),
            spotColor = colorResource(R.color._spot_color)
        ),
    shape = RoundedCornerShape(cornerRadius),
    color = color,
    contentColor = contentColor,
    border = border,
    content = content
)
