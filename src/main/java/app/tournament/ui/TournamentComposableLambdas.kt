package app.tournament.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.theme.buttonTextColor
import app.ui.theme.cancelTextColor
import app.ui.theme.closeIconTint
import app.ui.theme.headerTextColor
import app.ui.widgets.Text
import com.drabetia.prod.R

/**
 * Shared composable lambdas of the tournament screens.
 */
object TournamentComposableLambdas {
    /**
     * Each entry is a singleton object, so every read returns the same instance.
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

    /**
     * RowScope and changed are unused, so every call renders the same text.
     */
    override fun invoke(parameter: RowScope, composer: Composer, changed: Int) {
        Text(
            text = stringResource(R.string._cancel),
            modifier = e0.x1_2.w(e0.x1_2.u(Modifier, null, 3)),
            color = cancelTextColor,
            fontSize = a2.e_2.m(16),
            fontWeight = i2.b0_2.w_2,
        )
    }
}

object CloseIcon : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        n0.x3_2.a(
            painterResource(R.drawable.ic_close),
            "",
            e0.x1_2.o(Modifier, 16f),
            closeIconTint,
        )
    }
}

/**
 * Clear and Apply keep Text's default size and weight, unlike Cancel and Ok.
 */
object ClearButtonText : (RowScope, Composer, Int) -> Unit {

    override fun invoke(parameter: RowScope, composer: Composer, changed: Int) {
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
            color = i1.v_2.e,
        )
    }
}

/**
 * Size 15 here against 16 for Cancel. Both go through a2.e_2.m.
 */
object OkButtonText : (RowScope, Composer, Int) -> Unit {

    override fun invoke(parameter: RowScope, composer: Composer, changed: Int) {
        Text(
            text = stringResource(R.string._ok),
            color = buttonTextColor,
            fontSize = a2.e_2.m(15),
            fontWeight = i2.b0_2.o,
        )
    }
}

object CurrentValueHeader : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The Text sits in a Row so the arrangement and vertical alignment apply to the header.
        Row(
            modifier = androidx.activity.u_2.F(e0.x1_2.j(Modifier, 1.0f), 0.0f, 12f, 0.0f, 0.0f, 13),
            horizontalArrangement = e0.d_2.f,
            verticalAlignment = d1.a_2.a_3.j,
        ) {
            Text(
                text = stringResource(R.string._current_value),
                color = headerTextColor,
                fontSize = a2.e_2.m(20),
                fontWeight = i2.b0_2.o,
            )
        }
    }
}

object RulesHeader : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(parameter: LazyItemScope, composer: Composer, changed: Int) {
        Text(
            text = stringResource(R.string.rules),
            color = headerTextColor,
            fontSize = a2.e_2.m(13),
            textAlign = o2.h_2(3),
        )
    }
}

/**
 * The tint i1.v_2.e is the same color value used by ApplyButtonText and JoinButtonContent.
 */
object FilterFabIcon : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        n0.x3_2.a(
            painterResource(R.drawable.ic_filter_fab_icon),
            "Add FAB",
            tint = i1.v_2.e,
        )
    }
}
