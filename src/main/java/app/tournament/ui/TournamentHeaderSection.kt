/*
 * Draws a padded header column with a bold title, a subtitle, a divider and a row of two
 * fixed-size buttons at opposite ends. The second button is labelled with the given text. All
 * texts and click callbacks come from the constructor.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text

class TournamentHeaderSection(
    private val title: AnnotatedString,
    private val subtitle: AnnotatedString,
    private val onPrimaryClick: () -> Unit,
    changedFlags: Int,
    private val onSecondaryClick: () -> Unit,
    private val label: String,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // If nothing changed and skipping is allowed, the group is skipped and the earlier header
        // stays on screen.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The column has 24 dp padding on every side, takes the full width and wraps its content
        // in height.
        Column(
            modifier =
            Modifier
                .padding(24.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            Text(
                text = title,
                color = ColorTokens.primaryText,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 16.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
            )
            Divider(
                modifier = Modifier.padding(top = 24.dp),
                color = ColorTokens.divider,
                thickness = 1.dp,
            )
            Row(
                modifier = Modifier.padding(top = 16.dp),
            ) {
                // Both buttons are 86 by 36 dp. This one gets an empty content block, so it
                // carries no label.
                Button(
                    onClick = onPrimaryClick,
                    modifier = Modifier.size(86.dp, 36.dp),
                ) {
                    // Fixed content that captures no state
                }
                // Weight 1 takes all the spare width in the row, which pushes the two buttons to
                // its left and right edges.
                Spacer(modifier = Modifier.weight(1f))
                Button(
                    onClick = onSecondaryClick,
                    modifier = Modifier.size(86.dp, 36.dp),
                ) {
                    TextButtonLabel(text = label)
                }
            }
        }
    }
}
