package app.tournament.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.widgets.AppText
import com.drabetia.prod.R

/** The label of the submit button. */
@Composable
fun actionButton() {
    AppText(text = stringResource(R.string._submit))
}
