/*
 * Holds composable lambdas as shared values, so the list-item content, the history title and the
 * back-arrow icon are each defined once and reused.
 */
package app.missions.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import app.ui.widgets.AppText
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import missions2.MissionHistoryItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack

object ComposableSingletons {
    /**
     * A null entry renders nothing, not even the spacer, so it takes no space. Each non-null item
     * is followed by a 16 dp gap.
     */
    val itemsLambda: @Composable LazyItemScope.(MissionHistoryItem?) -> Unit = {
        if (it != null) {
            MissionHistoryDetails(item = it)
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
    /**
     * The title is one bold white line in 16 sp. Text that doesn't fit is ellipsized rather than
     * wrapped.
     */
    val historyLambda: @Composable () -> Unit = {
        AppText(
            text = stringResource(R.string.missions_history),
            modifier = Modifier.padding(start = 0.dp),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
    /**
     * Filled back arrow tinted white. Its content description is an empty string rather than a
     * label.
     */
    val placeholderLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "", tint = Color.White)
    }
}
