/*
 * A (Composer, Int) function that calls SelectableDotLabel with a captured annotated text, its tag
 * string and click callback.
 */
package poll.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class PollTextWithClick(
    private val annotatedText: AnnotatedString,
    private val text: String,
    private val onTextClick: (String) -> Unit,
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The low bit is set on the saved flags before updateChangedFlags, and the incoming
        // changed value is ignored.
        SelectableDotLabel(
            annotatedText,
            text,
            onTextClick,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
