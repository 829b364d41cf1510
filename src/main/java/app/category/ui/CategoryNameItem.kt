/*
 * Draws a tag label as bold white 10sp text with 12dp horizontal and 8dp vertical padding. The
 * chip background comes from the Surface that wraps it.
 */
package app.category.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CategoryNameItem(label: String) {
    Text(
        text = label,
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .padding(vertical = 8.dp),
        color = Color.White,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold
    )
}
