package app.chip

import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.graphics.Color

/**
 * Holds two composable lambdas that each draw the filled back-arrow icon, tinted white, with an
 * empty content description; the second passes the same arguments by position.
 */
object TimerComposables {

    val emptyTextComposable = @Composable {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "", tint = Color.White)
    }

    val emptyTextComposableAlt = @Composable {
        Icon(Icons.Filled.ArrowBack, "", tint = Color.White)
    }
}
