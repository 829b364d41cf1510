/*
 * Draws the profile editing form in Compose and reacts to the result of saving it.
 * UpdateProfileFields collects the view model's name, email, phone, date-of-birth-and-state and
 * button-enabled flows. The name and email handlers and the date listener write new values back
 * into the view model, then call checkForButtonEnable, which drives whether the submit button is
 * enabled. Purely visual state lives in remember: whether the dropdown is open, the chosen state,
 * the shown date and the Calendar. Pressing submit sets loadingState to Empty and launches
 * updateProfile, and UpdateProfileScreen maps loadingState to a full-screen loader, a dismissible
 * error dialog, or closing the activity on Content.
 */
package app.editprofile.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.drabetia.profile.updateprofile.UpdateProfileViewModel
import com.drabetia.prod.R
import result.UiState as ViewState
import app.common.IndianStatesLoader
import app.theme.AppTypography.fontFamily as AppFontFamily
import app.theme.AppTheme
import app.theme.ColorTokens
import app.ui.widgets.InfoDialog
import app.ui.widgets.FullScreenLoader
import app.editprofile.ui.EditProfileFields as UpdateProfileSlots
import androidx.compose.material.OutlinedTextField as InputField
import app.ui.widgets.TopAppBar as TopAppBarWithTrailing
import java.util.Calendar
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Watches loadingState and turns it into screen-level effects. Empty shows a full-screen loader,
 * Error shows an InfoDialog, Content closes the activity, and any other state draws nothing. The
 * submit button in UpdateProfileFields moves the state to Empty just before updateProfile runs.
 */
@Composable
fun UpdateProfileScreen(updateProfileViewModel: UpdateProfileViewModel, context: Context) {



    // asStateFlow gives a read-only view of the flow. collectAsStateWithLifecycle stops collecting
    // while the lifecycle is below STARTED and recomposes on each new state.
    val uiState = updateProfileViewModel.loadingState.asStateFlow().collectAsStateWithLifecycle().value
    when (uiState) {
        is ViewState.Empty -> {

            FullScreenLoader()
        }
        is ViewState.Error -> {
            val error = uiState.error

            // The primary button hides the dialog for this error; it does not change loadingState
            // by itself.
            val dismissed = remember(uiState) { mutableStateOf(false) }
            if (!dismissed.value) {
                InfoDialog(
                    title = error.errorTitle,
                    description = error.message,
                    onButtonClick = { dismissed.value = true }
                )
            }


        }


        is ViewState.Content -> {
            // On Content the hosting activity is closed. If the context is a wrapper that is not
            // itself an Activity, nothing happens and the form stays visible.
            if (context is Activity) {
                context.finish()

            }
        }
        else -> {}
    }

}

/**
 * Renders the editable form: name, a date of birth chosen only through a date picker, email, a
 * disabled phone field, a state dropdown and the submit button. The opt-in is required because
 * ExposedDropdownMenuBox is experimental in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UpdateProfileFields(modifier: Modifier, updateProfileViewModel: UpdateProfileViewModel) {
    val context = LocalContext.current
    // The state list is read through the current context and handed whole to DropdownOptions for
    // the menu entries.
    val indianStatesList = IndianStatesLoader.loadIndianStates(context)
    val nameField = updateProfileViewModel.nameField.asStateFlow().collectAsStateWithLifecycle()
    val emailField = updateProfileViewModel.emailField.asStateFlow().collectAsStateWithLifecycle()
    val phoneField = updateProfileViewModel.phoneField.asStateFlow().collectAsStateWithLifecycle()
    val isButtonEnabled = updateProfileViewModel.isButtonEnabled.asStateFlow().collectAsStateWithLifecycle()
    // The pair carries the date of birth as first and the state name as second.
    val dobAndState = updateProfileViewModel.dobAndState.asStateFlow().collectAsStateWithLifecycle()
    val expanded = remember { mutableStateOf(false) }
    // remember has no key, so this takes the state from the view model only on first composition,
    // and later changes to dobAndState do not reach it. After that it changes only through
    // DropdownOptions, which is given this holder.
    val selectedState = remember { mutableStateOf(dobAndState.value.second) }
    // An empty date of birth shows the expected format instead
    val mutableStateOf = remember {
        // Like selectedState, this is read only once. Afterwards only the date listener below
        // replaces it.
        val dob = dobAndState.value.first
        // The Compose function is called by its full name so it cannot be confused with the local
        // val of the same name being declared here.
        androidx.compose.runtime.mutableStateOf(if (dob.isEmpty()) "DD/MM/YYYY" else dob)
    }
    // One Calendar is shared by the listener, which writes the picked date into it, and by
    // DatePickerLauncher. Its time-of-day fields keep the time at which it was created.
    val calendar = remember { Calendar.getInstance() }
    // Remembered so the same listener object, bound to this calendar and state holder, survives
    // recomposition.
    val onDateSetListener = remember {
        DatePickerDialog.OnDateSetListener { _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
            calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            // DatePickerDialog reports the month zero-based, matching Calendar.MONTH, so it is
            // copied unchanged: picking March delivers month 2 and stores 2.
            calendar[Calendar.MONTH] = month
            calendar[Calendar.YEAR] = year
            // dobFormat turns the epoch milliseconds into the display string. That string is shown
            // in the field and copied to formattedDob.
            val formattedDate = updateProfileViewModel.dobFormat.format(calendar.timeInMillis)
            mutableStateOf.value = formattedDate
            // The view model is updated before checkForButtonEnable so the check sees the newly
            // picked date.
            updateProfileViewModel.formattedDob = mutableStateOf.value
            updateProfileViewModel.checkForButtonEnable()
        }
    }

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = 32.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // An edit longer than maxNameLength is rejected as a whole, so the field keeps its
        // previous text rather than cutting the input. For example, with a limit of 30, pasting 31
        // characters changes nothing.
        InputField(
            value = nameField.value,
            onValueChange = {
                if (it.length <= updateProfileViewModel.maxNameLength) {
                    // The length limit is tested before trimming, so leading spaces count
                    // toward it.
                    updateProfileViewModel.nameField.value = it.trimStart()
                    // Runs after the write so the enable check sees the new name.
                    updateProfileViewModel.checkForButtonEnable()
                }
            },
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth().height(60.dp),
            textStyle = LocalTextStyle.current.copy(fontSize = 16.sp, fontFamily = AppFontFamily),
            label = UpdateProfileSlots.nameLabel,
            placeholder = UpdateProfileSlots.namePlaceholder,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
            ),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = ColorTokens.TextPrimary,
                cursorColor = ColorTokens.Orange,
                focusedBorderColor = ColorTokens.TextPrimary,
                unfocusedBorderColor = ColorTokens.Outline,
                disabledBorderColor = ColorTokens.Outline,
                errorBorderColor = ColorTokens.Error,
                focusedLabelColor = ColorTokens.Hint,
                unfocusedLabelColor = ColorTokens.Hint,
                placeholderColor = ColorTokens.Hint,
            ),
        )



        // Read-only, with a handler that ignores input, so the date can be set only through the
        // calendar icon. The icon's click handler comes from DatePickerLauncher, built with the
        // shared listener and calendar.
        InputField(
            value = mutableStateOf.value,
            onValueChange = NoOpStringHandler.instance,
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth().height(60.dp),
            readOnly = true,
            textStyle = LocalTextStyle.current.copy(fontSize = 16.sp, fontFamily = AppFontFamily),
            label = UpdateProfileSlots.dobLabel,
            placeholder = UpdateProfileSlots.dobPlaceholder,
            trailingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_calendar),
                    contentDescription = "",
                    modifier = Modifier.clickable(onClick = DatePickerLauncher(context, onDateSetListener, calendar)),
                )
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                keyboardType = KeyboardType.Number,
            ),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = ColorTokens.TextPrimary,
                cursorColor = ColorTokens.Orange,
                focusedBorderColor = ColorTokens.TextPrimary,
                unfocusedBorderColor = ColorTokens.Outline,
                disabledBorderColor = ColorTokens.Outline,
                errorBorderColor = ColorTokens.Error,
                focusedLabelColor = ColorTokens.Hint,
                unfocusedLabelColor = ColorTokens.Hint,
                placeholderColor = ColorTokens.Hint,
            ),
        )

        // Email edits over maxAddressLength are dropped whole. Accepted text loses leading and
        // trailing whitespace, so a space typed at either end vanishes at once while inner spaces
        // stay.
        InputField(
            value = emailField.value,
            onValueChange = {
                if (it.length <= updateProfileViewModel.maxAddressLength) {
                    updateProfileViewModel.emailField.value = it.trim()
                    // Called after the write, as for the name field.
                    updateProfileViewModel.checkForButtonEnable()
                }
            },
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth().height(60.dp),
            textStyle = LocalTextStyle.current.copy(fontSize = 16.sp, fontFamily = AppFontFamily),
            label = UpdateProfileSlots.emailLabel,
            placeholder = UpdateProfileSlots.emailPlaceholder,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Email,
            ),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = ColorTokens.TextPrimary,
                cursorColor = ColorTokens.Orange,
                focusedBorderColor = ColorTokens.TextPrimary,
                unfocusedBorderColor = ColorTokens.Outline,
                disabledBorderColor = ColorTokens.Outline,
                errorBorderColor = ColorTokens.Error,
                focusedLabelColor = ColorTokens.Hint,
                unfocusedLabelColor = ColorTokens.Hint,
                placeholderColor = ColorTokens.Hint,
            ),
        )

        // Disabled, with a handler that ignores input, so the phone number is shown but never
        // edited here. The disabled colors keep its text, label and placeholder in the outline
        // color.
        InputField(
            value = phoneField.value,
            onValueChange = NoOpTextHandler.instance,
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth().height(60.dp),
            enabled = false,
            textStyle = LocalTextStyle.current.copy(fontSize = 16.sp, fontFamily = AppFontFamily),
            label = UpdateProfileSlots.phoneLabel,
            placeholder = UpdateProfileSlots.phonePlaceholder,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                keyboardType = KeyboardType.Number,
            ),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = ColorTokens.TextPrimary,
                disabledTextColor = ColorTokens.Outline,
                cursorColor = ColorTokens.Orange,
                focusedBorderColor = ColorTokens.TextPrimary,
                unfocusedBorderColor = ColorTokens.Outline,
                disabledBorderColor = ColorTokens.Outline,
                errorBorderColor = ColorTokens.Error,
                focusedLabelColor = ColorTokens.Hint,
                unfocusedLabelColor = ColorTokens.Hint,
                disabledLabelColor = ColorTokens.Outline,
                placeholderColor = ColorTokens.Hint,
                disabledPlaceholderColor = ColorTokens.Outline,
            ),
        )

        // Each expand request flips the flag, so tapping the field opens a closed menu and closes
        // an open one.
        ExposedDropdownMenuBox(
            expanded = expanded.value,
            onExpandedChange = { expanded.value = !expanded.value },
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth().height(60.dp),
        ) {
            // Read-only: the shown state changes only when selectedState does.
            InputField(
                value = selectedState.value,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                readOnly = true,
                textStyle = LocalTextStyle.current.copy(fontSize = 16.sp, fontFamily = AppFontFamily),
                label = UpdateProfileSlots.stateLabel,
                trailingIcon = { DropdownTrigger(expanded)() },
                shape = RoundedCornerShape(8.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = ColorTokens.TextPrimary,
                    cursorColor = ColorTokens.Orange,
                    focusedBorderColor = ColorTokens.TextPrimary,
                    unfocusedBorderColor = ColorTokens.Outline,
                    disabledBorderColor = ColorTokens.Outline,
                    errorBorderColor = ColorTokens.Error,
                    focusedLabelColor = ColorTokens.Hint,
                    unfocusedLabelColor = ColorTokens.Hint,
                    placeholderColor = ColorTokens.Hint,
                ),
            )
            // A dismiss request sets the flag to false rather than toggling it, so dismissing can
            // never reopen the menu.
            ExposedDropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier.height(196.dp).fillMaxWidth(),
            ) {
                // DropdownOptions receives the list, the view model and both state holders, so it
                // can reach the selection and the open flag. with(...) { invoke() } calls it in
                // this scope.
                with(DropdownOptions(indianStatesList, updateProfileViewModel, selectedState, expanded)) { invoke() }
            }
        }

        // Order matters here. First the analytics event is logged, then loadingState becomes Empty
        // so UpdateProfileScreen shows the loader at once, and only then is updateProfile started.
        Button(
            onClick = {
                updateProfileViewModel.analyticsGateway.trackEvent(
                    EditProfileAnalyticsEvent.EditProfileSubmitClicked.value
                )
                updateProfileViewModel.loadingState.value = ViewState.Empty()
                updateProfileViewModel.viewModelScope.launch {
                    // Launched in viewModelScope, so the update keeps running if this composable
                    // leaves the composition and is cancelled when the view model is cleared.
                    updateProfileViewModel.updateProfile()
                }
            },
            modifier = Modifier.padding(top = 48.dp).fillMaxWidth().height(48.dp),
            enabled = isButtonEnabled.value,
            elevation = null,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ColorTokens.Orange,
                disabledBackgroundColor = ColorTokens.LightPurple30OpacityIndicator,
            ),
            content = UpdateProfileSlots.submitButtonContent,
        )
    }
}

/**
 * Wraps TopAppBarWithTrailing with zero elevation. The given onClick runs as its back-press
 * callback.
 */
@Composable
fun TitledClickableRow(title: String, modifier: Modifier, onClick: () -> Unit) {
    TopAppBarWithTrailing(
        title = title, // Display the Toolbar title
        modifier = modifier,
        onBackPressed = { onClick() },
        elevation = 0.dp,
    )
}

/**
 * Inside AppTheme, fills the screen with a ConstraintLayout holding EditProfileContent, then
 * composes UpdateProfileScreen so the loading, error and close handling runs alongside the form.
 */
@Composable
fun UpdateProfileContent(updateProfileViewModel: UpdateProfileViewModel) {
    val context = LocalContext.current

    // Wrap the content with the theme

        AppTheme {
            ConstraintLayout(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
                // EditProfileContent is built with this ConstraintLayout scope, an empty lambda,
                // the view model and the context, and the result is invoked right away.
                EditProfileContent(this, {}, updateProfileViewModel, context)()
            }
            // Composed after the layout and given the same context, which must be an Activity for
            // Content to close the screen.
            UpdateProfileScreen(updateProfileViewModel, context)
        }
}
