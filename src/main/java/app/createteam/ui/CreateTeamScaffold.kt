/*
 * Draws a confirmation sheet as one vertical stack: a white card with an icon, a bold title, a
 * description, and up to two full-width buttons. The children appear in the order they are
 * declared. Each button is drawn only when its label is non-blank, and a tap just calls the
 * matching callback. The caller decides what happens after that, such as hiding the sheet.
 */
package app.createteam.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.widgets.AppText
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import app.theme.ColorTokens.textPrimary as DialogTextColor
import app.theme.ColorTokens.primaryColor as PrimaryColor

/**
 * The function body is the expression that builds the Column. Passing null or blank for both
 * labels gives a sheet with no buttons at all.
 */
@Composable
fun ConfirmationSheetContent(
    @DrawableRes icon: Int,
    dialogTitle: String,
    description: String,
    acceptButtonText: String?,
    discardButtonText: String?,
    onAcceptButtonClick: () -> Unit,
    onDiscardButtonClick: () -> Unit,
) = Column(
    modifier = Modifier.fillMaxWidth(),
) {
    // Only the top corners are rounded; the bottom edges stay square.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        color = Color.White,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon has no content description, so screen readers skip it. The 40dp top padding
            // sits inside the 120dp height, which leaves 80dp for the scaled image.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .height(120.dp)
                    .padding(top = 40.dp),
                contentScale = ContentScale.Fit,
            )
            AppText(
                text = dialogTitle,
                modifier = Modifier.padding(top = 16.dp),
                color = DialogTextColor,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            // The padding values add up: 16dp from the outer column plus 32dp here puts the
            // description 48dp in from each side of the card.
            AppText(
                text = description,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 32.dp),
                color = DialogTextColor,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
            // Buttons are only shown when a label is given
            Column(modifier = Modifier.padding(top = 60.dp)) {
                // After this check, isNullOrBlank smart-casts the label to a non-null String, so
                // Text below can take it directly.
                if (!acceptButtonText.isNullOrBlank()) {
                    // remember is keyed on the callback, so the same onClick lambda is kept across
                    // recompositions until a new callback arrives. All four elevations are zero,
                    // so the button stays flat.
                    Button(
                        onClick = remember(onAcceptButtonClick) { { onAcceptButtonClick() } },
                        modifier = Modifier
                            .height(48.dp)
                            .fillMaxWidth(),
                        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp),
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = PrimaryColor),
                    ) {
                        Text(text = acceptButtonText)
                    }
                }
                // This button carries the 32dp bottom padding. If it is hidden, the sheet ends
                // right at the accept button with no bottom gap.
                if (!discardButtonText.isNullOrBlank()) {
                    // The outline is a 1dp border in the primary color, and the button otherwise
                    // uses the default outlined colors.
                    OutlinedButton(
                        onClick = remember(onDiscardButtonClick) { { onDiscardButtonClick() } },
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 32.dp)
                            .height(48.dp)
                            .fillMaxWidth(),
                        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp),
                        shape = RoundedCornerShape(4.dp),
                        border = BorderStroke(1.dp, PrimaryColor),
                    ) {
                        Text(text = discardButtonText)
                    }
                }
            }
        }
    }
}
