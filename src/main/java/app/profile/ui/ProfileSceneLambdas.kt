/*
 * Defines the profile screen's composable content as lambda values on one object, so screens can
 * pass them straight into slot parameters. The small label lambdas feed other slots here: the
 * three labelled ones and emptyLabel go to the form's text fields, and logoutButtonLabel becomes
 * the form button's content. The form lambda keeps each field's text in its own remembered state.
 * That state lives only while the form stays in composition, and nothing outside the lambda reads
 * it.
 */
package app.profile.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import androidx.compose.material.OutlinedTextField as InputField
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R
import id.wallet.TransactionHistoryItem

/**
 * Each val is set once when the object is first used, so every caller gets the same lambda
 * instance.
 */
object ProfileSceneLambdas {

    /** Empty content for the bottom sheet scaffold. */
    val bottomSheetContent: @Composable ColumnScope.() -> Unit = {
    }

    /**
     * Indexed list item: the item between two spacers, or an empty spacer when the item is null.
     */
    val profileDetailsContent: @Composable LazyItemScope.(Int, TransactionHistoryItem?) -> Unit = { _, item ->
        Spacer(modifier = Modifier.height(8.dp))
        item?.let { paymentMethodSection(it) } ?: Spacer(modifier = Modifier)
        Spacer(modifier = Modifier.height(8.dp))
    }

    /** Heading text with horizontal and vertical padding. */
    val itemsIndexedContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string._add_profile_information),
            modifier = Modifier.padding(horizontal = 12.dp).padding(vertical = 8.dp),
            color = ColorTokens.headingText
        )
    }

    /**
     * RowScope receiver fits Button-style content slots; it shows the logout string at 18.sp
     * SemiBold.
     */
    val addProfileInfoText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string._logout),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    /**
     * The label lambdas are handed to InputField's label parameter below. The field draws them as
     * its floating hint.
     */
    val nameLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string._name), color = ColorTokens.labelText)
    }

    val emailLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string._email), color = ColorTokens.labelText)
    }

    val dobLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.dob), color = ColorTokens.labelText)
    }

    /**
     * Label slot for the form's fourth field, which gets no visible label text.
     */
    val emptyLabel: @Composable () -> Unit = {
        Text(text = "", color = ColorTokens.labelText)
    }

    /** Button text slot, 16.sp. */
    val logoutButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string._confirm),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }

    /**
     * Profile form: a heading, four text fields (name, e-mail, date of birth and an unlabelled one)
     * and a button below them.
     */
    val confirmButtonLabel: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 24.dp top and bottom gaps and the 12.dp gaps between rows set the form's
            // vertical rhythm.
            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = stringResource(R.string._add_profile_information),
                color = ColorTokens.headingText,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )

            Spacer(modifier = Modifier.height(12.dp))

            // remember keeps the typed text across recompositions. Without it, each recomposition
            // would reset the field to its initial value.
            val name = remember { mutableStateOf("") }
            // The field is controlled: onValueChange writes to the state, and that write triggers
            // a recomposition that shows the new value. Dropping the write would make typing have
            // no visible effect.
            InputField(
                value = name.value,
                onValueChange = { name.value = it },
                modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 16.dp),
                label = nameLabel,
                shape = RoundedCornerShape(24.dp)
            )

            Spacer(modifier = Modifier.height(12.dp))

            val email = remember { mutableStateOf("") }
            // Same pattern as the name field, with its own independent state.
            InputField(
                value = email.value,
                onValueChange = { email.value = it },
                modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 16.dp),
                label = emailLabel,
                shape = RoundedCornerShape(24.dp)
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Unlike the other fields, this one starts with preset text instead of blank.
            val dob = remember { mutableStateOf("12/09/2004") }
            InputField(
                value = dob.value,
                onValueChange = { dob.value = it },
                modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 16.dp),
                label = dobLabel,
                shape = RoundedCornerShape(24.dp)
            )

            Spacer(modifier = Modifier.height(12.dp))

            val phone = remember { mutableStateOf("") }
            // Fourth field, bound to phone state and labelled with emptyLabel.
            InputField(
                value = phone.value,
                onValueChange = { phone.value = it },
                modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 16.dp),
                label = emptyLabel,
                shape = RoundedCornerShape(24.dp)
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Padding comes before fillMaxWidth, so the button fills the width left after 16.dp on
            // each side. In a 360.dp column it is 328.dp wide and 48.dp tall. The text fields
            // reach the same 328.dp content width by applying padding after fillMaxWidth(1f).
            Button(
                onClick = {},
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(48.dp),
                shape = CircleShape,
                content = logoutButtonLabel
            )

            // Bottom gap, so the button does not touch whatever follows the column.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

}
