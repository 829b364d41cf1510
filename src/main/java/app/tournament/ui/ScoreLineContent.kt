/*
 * Draws a status line in a ConstraintLayout. At the top left is either a plain placeholder or a
 * countdown split into highlighted segments; a subtitle sits beneath it, and a thin vertical
 * divider sits at the top right. The helper hash is saved and the scope is reset before declaring
 * children. onHelpersChanged is called only when the hash differs afterwards. Both State values
 * are read on each composition and cast to Success holding a String.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tournament.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel
import result.UiState as ViewState
import app.ui.widgets.AppText as Text
import app.theme.ColorTokens

@Composable
fun ScoreLineContent(
    scope: ConstraintLayoutScope,
    flags: Int,
    onHelpersChanged: () -> Unit,
    state: State<ViewState<*>>,
    viewModel: TournamentViewModel,
    upcomingPlaceholderState: State<ViewState<*>>
) {
    // helpersHashCode and reset() are published-internal members of the ConstraintLayout scope
    val previousHelpersHashCode = scope.helpersHashCode
    scope.reset()
    with(scope) {
        val refs = createRefs()
        val userInfo = refs.component1()
        val subtitleRef = refs.component2()
        val dividerRef = refs.component3()

        val annotatedText = buildAnnotatedString {
            // A hoursLeft of exactly -1 selects plain mode, which shows the placeholder string
            // whole in normal weight. Any other value treats the string as a colon-separated time.
            if (viewModel.hoursLeft == -1) {
                withStyle(
                    style = SpanStyle(
                        color = ColorTokens.textPrimary,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    // The placeholder state must already be Success with String data, or this cast
                    // throws.
                    append((upcomingPlaceholderState.value as ViewState.Success<*>).data as String)
                }
            } else {
                var timers = (upcomingPlaceholderState.value as ViewState.Success<*>).data as String
                // For example, "05:12:40" splits into ["05", "12", "40"], and each part becomes
                // one padded segment.
                var list = timers.split(":")
                // Any value below 2 takes the urgent colours, ink on accent, and so does a
                // negative value other than -1. Otherwise the colours are muted on subtle.
                val colorTime = if (viewModel.hoursLeft < 2) ColorTokens.ink else ColorTokens.muted
                val highLightBackgroundColor =
                    if (viewModel.hoursLeft < 2) ColorTokens.accent else ColorTokens.subtle


                withStyle(
                    style = SpanStyle(
                        color = colorTime,
                        fontWeight = FontWeight.SemiBold,
                        background = highLightBackgroundColor
                    )
                ) {
                    // Each segment falls back to an empty string when the split gives fewer parts.
                    // For example, "05:12" gives a third segment holding only two spaces, still
                    // drawn with the highlight background.
                    append(" ${if (0 < list.size) list[0] else ""} ")
                }
                withStyle(style = SpanStyle(color = colorTime, fontWeight = FontWeight.SemiBold)) {
                    // Separators carry no background, so only the number segments appear
                    // highlighted.
                    append(" : ")
                }
                withStyle(
                    style = SpanStyle(
                        color = colorTime,
                        fontWeight = FontWeight.SemiBold,
                        background = highLightBackgroundColor
                    )
                ) {
                    append(" ${if (1 < list.size) list[1] else ""} ")
                }

                withStyle(style = SpanStyle(color = colorTime, fontWeight = FontWeight.SemiBold)) {
                    append(" : ")
                }
                withStyle(
                    style = SpanStyle(
                        color = colorTime,
                        fontWeight = FontWeight.SemiBold,
                        background = highLightBackgroundColor
                    )
                ) {
                    append(" ${if (2 < list.size) list[2] else ""} ")
                }
            }
        }

        // The SpanStyle colours and weights set inside the string override the plain colour and
        // Medium weight passed here.
        Text(
            text = annotatedText,
            modifier = Modifier.constrainAs(userInfo) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            color = ColorTokens.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )

        // This state must also be Success with String data, or this cast throws.
        val text = (state.value as ViewState.Success<*>).data as String
        Text(
            text = text,
            modifier = Modifier
                .padding(top = 0.dp)
                .constrainAs(subtitleRef) {
                    // The subtitle hangs under the annotated line and shares its start edge.
                    top.linkTo(userInfo.bottom)
                    start.linkTo(userInfo.start)
                },
            color = ColorTokens.textPrimary,
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal
        )

        // The divider is 0.5 dp wide and 48 dp tall, pinned to the parent's top-right corner. The
        // vertical padding comes after the size, so it insets within that 48 dp box rather than
        // adding to it.
        Divider(
            modifier = Modifier
                .width(0.5.dp)
                .height(48.dp)
                .constrainAs(dividerRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .padding(vertical = 8.dp)
        )
    }
    // The hash changes only if helpers declared in this pass differ from those of the previous
    // pass.
    if (scope.helpersHashCode != previousHelpersHashCode) {
        onHelpersChanged()
    }
}
