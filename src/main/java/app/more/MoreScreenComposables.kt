/*
 * Holds ready-made composable lambdas for the More screen: a top bar title plus content blocks
 * typed to take a NavBackStackEntry, which none of them reads. Three of the blocks show a
 * full-size WebView of a page under the backend base URL, one takes no space, one is empty and one
 * shows a full-screen loader.
 */
package app.more

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import app.ui.widgets.FullScreenLoader
import webview.WebView
import webview.rememberWebViewState
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R

/**
 * Composable lambdas used by the More screen.
 */
object MoreScreenComposables {

    /**
     * Declared on RowScope so alignByBaseline is available; the title lines up with other text in
     * the same row by baseline and starts 16 dp in.
     */
    val topBarTitle: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string._more),
            modifier = Modifier.padding(start = 16.dp).alignByBaseline(),
            color = androidx.compose.ui.graphics.Color.White,
            fontSize = 16.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            textAlign = TextAlign.Start
        )
    }

    /**
     * A fraction of 0 gives the spacer none of the available width and height, so it takes no
     * room.
     */
    val divider: @Composable (NavBackStackEntry) -> Unit = {
        Spacer(Modifier.fillMaxSize(0.0f))
    }

    /**
     * Built from the backend base URL resource plus the path, the same pages MoreListContent opens
     * in ComposeWebViewActivity.
     */
    val faqLink: @Composable (NavBackStackEntry) -> Unit = {
        WebView(
            rememberWebViewState(stringResource(R.string.backend_base_url) + "faqs"),
            Modifier.fillMaxSize(1.0f)
        )
    }

    val termsLink: @Composable (NavBackStackEntry) -> Unit = {
        WebView(
            rememberWebViewState(stringResource(R.string.backend_base_url) + "terms-conditions"),
            Modifier.fillMaxSize(1.0f)
        )
    }

    val privacyLink: @Composable (NavBackStackEntry) -> Unit = {
        WebView(
            rememberWebViewState(stringResource(R.string.backend_base_url) + "privacy-policy/"),
            Modifier.fillMaxSize(1.0f)
        )
    }

    val emptyContent: @Composable (NavBackStackEntry) -> Unit = {
    }

    val footerContent: @Composable (NavBackStackEntry) -> Unit = {
        FullScreenLoader()
    }
}
