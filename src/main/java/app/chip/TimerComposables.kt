package app.chip

import androidx.compose.runtime.Composable
import androidx.compose.material.Icon

object TimerComposables {

    val emptyTextComposable = @Composable {
        Icon(imageVector = p0.a_2.a(), contentDescription = "", tint = i1.v_2.e)
    }

    /**
     * Draws the same icon and tint as emptyTextComposable, with positional arguments.
     */
    val emptyTextComposableAlt = @Composable {
        Icon(p0.a_2.a(), "", tint = i1.v_2.e)
    }
}
