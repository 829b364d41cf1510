/*
 * Holds reusable composable lambdas for category screens. Some are empty slots that draw nothing;
 * the others draw back, close and filter icons. As fields of an object, each lambda is a single
 * shared instance, not a new lambda built at every call site.
 */
package app.category.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import com.drabetia.prod.R
import androidx.compose.ui.graphics.Color

object CategoryComposables {
    /**
     * This and the next four draw nothing. Passing one fills a required slot while leaving it
     * visually empty.
     */
    val emptyContentLambda: @Composable () -> Unit = { }
    val titleLambda: @Composable () -> Unit = { }
    val subtitleLambda: @Composable () -> Unit = { }
    val dividerLambda: @Composable () -> Unit = { }
    val titleRowLambda: @Composable () -> Unit = { }

    /**
     * A null content description makes accessibility services treat the arrow as decorative.
     */
    val arrowBackIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
            tint = Color.White
        )
    }

    /**
     * A 16 dp close icon tinted from the theme. closeIconButtonLambda below draws the same icon
     * with identical settings.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            tint = ColorTokens.closeIconTint
        )
    }

    val closeIconButtonLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            tint = ColorTokens.closeIconTint
        )
    }

    /**
     * A white filter icon from a drawable resource, also without a content description.
     */
    val filterFabLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_filter_fab_icon),
            contentDescription = null,
            tint = Color.White
        )
    }
}
