package opinion.card

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionEventViewModel
import com.drabetia.prod.R
import androidx.compose.foundation.layout.wrapContentSize
import app.ui.widgets.AppText as Text

/**
 * Composables are held as lambda values so the EventTab objects can pass them as constructor
 * arguments. The header and empty-state lambdas render nothing, so whoever places them gets an
 * empty slot. The tab contents forward the view model they receive unchanged.
 */
object EventTabComposables {

    // Composable for the header
     val headerContent: @Composable () -> Unit = {
        // Renders nothing
    }

    // Composable for the Title Text
    val titleTextContent: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string._your_opinions),
            modifier = Modifier.wrapContentSize(),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }

    // Composable for the Refresh Icon
    val refreshIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_refresh),
            contentDescription = "",
            tint = Color.White
        )
    }
    // Composable for the empty state
    val emptyStateContent: @Composable () -> Unit = {
        // Renders nothing
    }
    // Content of the Open Events tab
    val openEventsTabContent: @Composable (OpinionEventViewModel) -> Unit = { viewModel ->
        PastEventsContent(viewModel)
    }

    // Content of the Closed Events tab
    val closedEventsTabContent: @Composable (OpinionEventViewModel) -> Unit = { viewModel ->
        UpcomingEventsContent(viewModel)
    }
}
