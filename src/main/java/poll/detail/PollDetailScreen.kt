/*
 * Hosts PollDetailContent in a ConstraintLayout that is full width, as tall as its content, white
 * and padded by 12dp. The model, view model and callback are passed through unchanged.
 */
package poll.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.drabetia.common.model.PollingDetailModel
import com.drabetia.home.poll.viewmodel.PollingViewModel

@Composable
fun PollDetailScreen(
    pollingDetailModel: PollingDetailModel,
    viewModel: PollingViewModel,
    onItemChange: (Int) -> Unit
) {
    // Padding comes after background, so the white also fills the 12dp padded margin.
    val modifier = Modifier.fillMaxWidth().wrapContentHeight().background(Color.White).padding(12.dp)
    ConstraintLayout(modifier = modifier) {
        // `this` is the ConstraintLayoutScope; PollDetailContent creates its references in it, so
        // it must be called from inside this lambda.
        PollDetailContent(
            this,
            pollingDetailModel,
            viewModel,
            onItemChange
        )
    }
}
