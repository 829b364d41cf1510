package app.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.drabetia.prod.R

/**
 * The source of an event or poll as a link: a tap runs onClick and opens the url. Nothing is
 * shown without a url.
 */
@Composable
fun SourceLink(url: String?, onClick: () -> Unit) {
    if (url.isNullOrBlank()) return
    val uriHandler = LocalUriHandler.current
    Text(
        text = stringResource(R.string.source),
        textDecoration = TextDecoration.Underline,
        modifier = Modifier
            .padding(vertical = 4.dp)
            .clickable {
                onClick()
                uriHandler.openUri(url)
            }
    )
}
