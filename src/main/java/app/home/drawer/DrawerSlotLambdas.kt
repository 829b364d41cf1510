/*
 * Holds composable slot lambdas for the drawer: white-tinted mail and phone icons, a logout image
 * and a logout label row. The logout row reuses the logout image lambda as inline text content, so
 * the icon and the label are laid out as a single piece of text.
 */
package app.home.drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import com.drabetia.prod.R

internal object DrawerSlotLambdas {
    val supportMailIcon: @Composable (String) -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_mail),
            contentDescription = null,
            tint = androidx.compose.ui.graphics.Color.White
        )
    }

    val supportPhoneIcon: @Composable (String) -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_phone),
            contentDescription = null,
            tint = androidx.compose.ui.graphics.Color.White
        )
    }

    /**
     * The String parameter type matches InlineTextContent's content lambda, which receives the
     * placeholder's alternate text. That match is what lets logoutButton pass this lambda in
     * directly.
     */
    val logoutIcon: @Composable (String) -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_logout),
            contentDescription = ""
        )
    }

    val logoutButton: @Composable RowScope.() -> Unit = {
        // The logout icon is drawn inline in front of the label
        val inlineContent = mapOf(
            "id" to InlineTextContent(
                Placeholder(
                    20.sp,
                    20.sp,
                    PlaceholderVerticalAlign.Center
                ),
                logoutIcon
            )
        )

        val annotatedString = AnnotatedString.Builder().apply {
            // The "id" key must match the key in inlineContent, or the icon is not drawn at this
            // spot. The three spaces then separate the icon from the label.
            appendInlineContent(id = "id")
            append("   ")
            append(stringResource(R.string._logout_))
        }.toAnnotatedString()

        Text(
            text = annotatedString,
            color = ColorTokens.logoutTextColor,
            inlineContent = inlineContent
        )
    }
}
