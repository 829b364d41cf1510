/*
 * Reusable composable lambdas for the search screen: a back-arrow icon, a full-width divider one
 * dp high, and section headers for tournaments and events. They are stored as values rather than
 * declared as functions, so callers such as the suggestion list can pass them directly as item
 * content, for example item(content = dividerContent). The two headers share padding, colour, font
 * size and weight, and differ only in their string resource.
 */
package app.search.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import com.drabetia.prod.R
import app.ui.widgets.AppText
import androidx.compose.foundation.layout.defaultMinSize

internal object SearchComposables {

    val titleContent: @Composable () -> Unit = {
        Icon(
            Icons.Filled.ArrowBack,
            contentDescription = "",
            tint = ColorTokens.iconTint
        )
    }

    /**
     * The height is fixed at one dp and the colour comes from a resource, so the divider matches
     * the current theme's resource set.
     */
    val dividerContent: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier
                .height(1.dp).fillMaxWidth(),
            color = colorResource(R.color._border_storke)
        )
    }

    val tournamentHeaderContent: @Composable LazyItemScope.() -> Unit = {
        AppText(
            text = stringResource(R.string.tournament),
            modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp)
                    .defaultMinSize(minHeight = 0.dp),
            color = ColorTokens.headerTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    val eventsHeaderContent: @Composable LazyItemScope.() -> Unit = {
        AppText(
            text = stringResource(R.string.events),
            modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp)
                    .defaultMinSize(minHeight = 0.dp),
            color = ColorTokens.headerTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
