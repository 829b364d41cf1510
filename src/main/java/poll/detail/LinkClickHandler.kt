/*
 * Turns a click offset in annotated text into a callback that fires with the tag string only when
 * an annotation carrying that tag covers the offset.
 */
package poll.detail

import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class LinkClickHandler(
    private val annotatedText: AnnotatedString,
    private val text: String,
    private val onLinkClick: (String) -> Unit,
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(offset: Int) {
        // Start and end are both the offset, so only annotations at that position are found, and
        // clicks elsewhere do nothing.
        val annotation: AnnotatedString.Range<String>? =
            annotatedText.getStringAnnotations(text, offset, offset).firstOrNull()
        annotation?.also {
            onLinkClick(text)
        }
    }
}
