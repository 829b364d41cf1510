/*
 * Shows an InfoDialog with the error's title and message. Its button runs the view model's session
 * handler first and only then calls onDismiss, so the caller's teardown follows session handling.
 */
package app.lorrovio

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.widgets.InfoDialog
import com.drabetia.lorrovio.UnauthorizedViewModel
import com.drabetia.template.BetterError

@Composable
internal fun showUnauthorizedError(
    betterError: BetterError,
    model: UnauthorizedViewModel = hiltViewModel(),
    onDismiss: () -> Unit = {},
) {
    // Read during composition because the click lambda runs outside it and cannot access
    // LocalContext.
    val context = LocalContext.current
    InfoDialog(
        betterError.errorTitle, betterError.message, false,
        onButtonClick = {
            model.sessionHandler.handle(context)
            onDismiss()
        }
    )

}
