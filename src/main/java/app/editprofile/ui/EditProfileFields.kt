/*
 * Holds prebuilt composable slots for the edit profile form: a label and a placeholder lambda for
 * each text field, a label for the state field, and the submit button's text. Each lambda is
 * created once with the object, so callers pass the same instances on every recomposition. Label
 * text comes from string resources in the primary text color, with the exceptions noted below.
 */
package app.editprofile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as PlainText
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R

internal object EditProfileFields {

    /**
     * Labels use 14sp. The placeholders use 16sp and render empty text.
     */
    val nameLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string._name), color = ColorTokens.textPrimary, fontSize = 14.sp)
    }

    /**
     * The name, date of birth, email and phone placeholders are identical lambdas kept as separate
     * fields.
     */
    val namePlaceholder: @Composable () -> Unit = {
        Text(text = "", color = ColorTokens.textPrimary, fontSize = 16.sp)
    }

    val dobLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string._dob), color = ColorTokens.textPrimary, fontSize = 14.sp)
    }

    val dobPlaceholder: @Composable () -> Unit = {
        Text(text = "", color = ColorTokens.textPrimary, fontSize = 16.sp)
    }

    val emailLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string._email), color = ColorTokens.textPrimary, fontSize = 14.sp)
    }

    val emailPlaceholder: @Composable () -> Unit = {
        Text(text = "", color = ColorTokens.textPrimary, fontSize = 16.sp)
    }

    /**
     * PlainText is the same AppText under a second alias. No color is passed here, so this label
     * uses AppText's default color, unlike the other labels.
     */
    val phoneLabel: @Composable () -> Unit = {
        PlainText(text = stringResource(R.string._phone_num), fontSize = 14.sp)
    }

    val phonePlaceholder: @Composable () -> Unit = {
        Text(text = "", color = ColorTokens.textPrimary, fontSize = 16.sp)
    }

    /**
     * The state field has a label but no placeholder in this object.
     */
    val stateLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string._state), color = ColorTokens.textPrimary, fontSize = 14.sp)
    }

    /**
     * This lambda has a RowScope receiver, as row-based button content slots expect, and its text
     * is white rather than the primary text color.
     */
    val submitButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string._update), color = androidx.compose.ui.graphics.Color.White, fontSize = 16.sp)
    }
}
