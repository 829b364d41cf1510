/*
 * Holds ready-made Compose content for the missions information screen: a white back arrow, a bold
 * single-line title and an example section. Each one is a stored lambda rather than a function, so
 * callers can pass it into a composable slot, and it renders only when invoked during composition.
 */
package app.missions.info

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R

object MissionsComposables {

    /**
     * The empty content description leaves the icon with no spoken label for accessibility
     * services.
     */
    val topBarComposable = @Composable {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "",
            tint = Color.White
        )
    }

    /**
     * A title that is too long is cut to one line and ends with an ellipsis.
     */
    val missionsInfoComposable = @Composable {
        Text(
            text = stringResource(id = R.string.missions_information),
            modifier = Modifier.padding(start = 0.dp),
            fontSize = 16.sp,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    /**
     * Stacks a bold heading, a two-part mission line and the rewards table in a column padded by
     * 12 dp on every side.
     */
    val missionExampleComposable = @Composable {
        Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            Text(
                text = stringResource(R.string.example),
                color = ColorTokens.titleColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // The mission label and its answer share one text but have separate spans, so the
            // label draws at 14 sp and the answer at 12 sp.
            Text(
                buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = ColorTokens.bodyColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        // The colon and space are appended inside the label span, so the answer
                        // follows the label directly.
                        append(stringResource(R.string.mission_1) + ": ")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = ColorTokens.bodyColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(stringResource(R.string.mission_1_answer))
                    }
                },
                modifier = Modifier.padding(vertical = 4.dp)
            )
            // Passes a plain Modifier and this column's scope.
            RewardsTable(Modifier, this)
        }
    }
}
