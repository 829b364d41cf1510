/*
 * Fixed composable lambdas for the tournament screens: button labels, header texts and icons. Each
 * is a singleton object implementing the Compose function type its slot expects, such as row
 * content, lazy item content or plain content. TournamentComposableLambdas exposes them under
 * short names. None of them reads its scope, composer or changed arguments. Each renders only a
 * fixed string resource or drawable with fixed colour and size, so every call gives the same
 * output.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens.buttonText as buttonTextColor
import app.theme.ColorTokens.textSecondary as cancelTextColor
import app.theme.ColorTokens.closeIconTint as closeIconTint
import app.theme.ColorTokens.headerTextColor as headerTextColor
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R

/**
 * Shared composable lambdas of the tournament screens.
 */
object TournamentComposableLambdas {
    /**
     * Each property points at a singleton object, so every read returns the same instance and
     * callers pass an unchanging lambda identity across recompositions.
     */
    val cancelText = CancelButtonText
    val closeIcon = CloseIcon
    val clearText = ClearButtonText
    val applyText = ApplyButtonText
    val okText = OkButtonText
    val currentValueHeader = CurrentValueHeader
    val rulesHeader = RulesHeader
    val filterFabIcon = FilterFabIcon
}

object CancelButtonText : (RowScope, Composer, Int) -> Unit {

    override fun invoke(parameter: RowScope, composer: Composer, changed: Int) {
        // Wrapping both height and width keeps the label to its own text size inside the row.
        Text(
            text = stringResource(R.string._cancel),
            modifier = Modifier.wrapContentHeight().wrapContentWidth(),
            color = cancelTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

object CloseIcon : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The content description is an empty string, so accessibility services get no label for
        // this close icon.
        Icon(
            painterResource(R.drawable.ic_close),
            "",
            e0.x1_2.o(Modifier, 16f),
            closeIconTint,
        )
    }
}

object ClearButtonText : (RowScope, Composer, Int) -> Unit {

    override fun invoke(parameter: RowScope, composer: Composer, changed: Int) {
        // Only text and colour are passed, so size and weight fall to AppText's defaults, unlike
        // the cancel and OK labels.
        Text(
            text = stringResource(R.string._clear),
            color = buttonTextColor,
        )
    }
}

object ApplyButtonText : (RowScope, Composer, Int) -> Unit {

    override fun invoke(parameter: RowScope, composer: Composer, changed: Int) {
        Text(
            text = stringResource(R.string._apply),
            color = Color.White,
        )
    }
}

object OkButtonText : (RowScope, Composer, Int) -> Unit {

    override fun invoke(parameter: RowScope, composer: Composer, changed: Int) {
        Text(
            text = stringResource(R.string._ok),
            color = buttonTextColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

object CurrentValueHeader : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Takes the full width with 12 dp of top padding, and the centre arrangement puts the
        // header in the middle of the row.
        Row(
            modifier = Modifier.fillMaxWidth(1.0f).padding(top = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string._current_value),
                color = headerTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

object RulesHeader : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(parameter: LazyItemScope, composer: Composer, changed: Int) {
        // This block takes a LazyItemScope, so it fills a lazy list item slot and draws a
        // centre-aligned 13 sp header.
        Text(
            text = stringResource(R.string.rules),
            color = headerTextColor,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
        )
    }
}

object FilterFabIcon : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        Icon(
            painterResource(R.drawable.ic_filter_fab_icon),
            "Add FAB",
            tint = Color.White,
        )
    }
}
