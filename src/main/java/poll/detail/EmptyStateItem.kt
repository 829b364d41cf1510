/*
 * Renders a lazy-list item that shows an empty-state placeholder message in a box whose height is
 * the constructor's padding value in dp.
 */
package poll.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.widgets.errorPlaceholder
import com.drabetia.prod.R

class EmptyStateItem(private val padding: Int) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Box(
            modifier = Modifier
                .height(padding.dp)
                .padding(bottom = 100.dp),
            contentAlignment = Alignment.Center
        ) {
            errorPlaceholder(subtitle = stringResource(id = R.string.oops_things_seems_empty_here))
        }
    }
}
