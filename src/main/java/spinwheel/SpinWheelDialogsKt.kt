/*
 * Builds the spin-wheel dialog UI in Compose. SpinWheelScreen shows a popup while the shared
 * MutableState is not NoDialog. Its dismiss callback resets that state, calls onDismiss and, when
 * given true, forwards the model. SpinWheelPopup hosts SpinWheelOverlay in a Dialog under
 * AppTheme. DialogContent renders a single card whose icon, text placement and button label follow
 * the state.
 */
package spinwheel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import com.drabetia.common.model.SpinWheelResponseModel
import com.drabetia.prod.R
import app.ui.widgets.AppText
import app.ui.SpinWheelDialogState
import app.theme.AppTheme

/**
 * Stacks five elements with constraints, each centred horizontally and with its top linked to the
 * bottom of the previous one: icon, title, subtitle, footer, button. The button calls btnClicked
 * directly, so the card itself changes no state.
 */
@Composable
fun DialogContent(
    dialogType: SpinWheelDialogState,
    title: String,
    description: String,
    btnClicked: () -> Unit) {
    ConstraintLayout(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(8.dp))
    ) {
        val (icon, titleRef, subtitle, footer, action) = createRefs()
        // UnlocksTomorrow shows a lock, OnGoingTask an open lock and PreSpinWheel a thumbs-up. Any
        // other state, for example CongratulationsSpinWheel, shows the done icon.
        val icons =
            when (dialogType) {
                SpinWheelDialogState.UnlocksTomorrow -> painterResource(R.drawable.ic_lock)
                SpinWheelDialogState.OnGoingTask -> painterResource(R.drawable.ic_open_lock)
                SpinWheelDialogState.PreSpinWheel -> painterResource(R.drawable.ic_thumbs_up)
                else -> painterResource(R.drawable.ic_done)
            }

        Image(
            painter = icons,
            contentDescription = "",
            modifier = Modifier
                .padding(top = 40.dp)
                .constrainAs(icon) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                })

        // Before the spin the description goes in the lower (grey) text slot
        var headerSubtitle = ""
        var footerText = ""
        // Exactly one of the two slots gets the description. The other holds an empty string but
        // is still laid out with its 24dp top padding.
        if (dialogType == SpinWheelDialogState.PreSpinWheel) {
            footerText = description
        } else
            headerSubtitle = description

        AppText(
            text = title,
            color = colorResource(
                id = R.color.fiord
            ),
            fontSize = 14.sp, textAlign = TextAlign.Center, modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(0.75f)
                .constrainAs(titleRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(icon.bottom)
                })
        // In the darker fiord colour, this slot carries the description in every state except
        // PreSpinWheel.
        AppText(
            text = headerSubtitle,
            color = colorResource(
                id = R.color.fiord
            ),
            fontSize = 14.sp, textAlign = TextAlign.Center, modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(0.75f)
                .constrainAs(subtitle) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(titleRef.bottom)
                })
        AppText(
            text = footerText,
            color = colorResource(
                id = R.color.grey_text
            ),
            fontSize = 14.sp, textAlign = TextAlign.Center, modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(0.75f)
                .constrainAs(footer) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(subtitle.bottom)
                })

        // All elevation values are zero, so the button draws no shadow in any state. Its 40dp
        // bottom padding forms the card's lower margin.
        Button(onClick = btnClicked, modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 40.dp)
            .fillMaxWidth()
            .height(48.dp)
            .constrainAs(action) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(footer.bottom)
            },
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)) {
            // The spin-wheel string is used only in PreSpinWheel; every other state gets the _ok
            // string.
            val actionLabel =
                if (dialogType == SpinWheelDialogState.PreSpinWheel) R.string._spin_wheel else {
                    R.string._ok
                }
            AppText(
                text = stringResource(id = actionLabel),
                fontSize = 14.sp
            )
        }

    }
}

/**
 * Back press and outside clicks are both turned off, so neither of those gestures dismisses the
 * dialog.
 */
@Composable
fun SpinWheelPopup(
    model: SpinWheelResponseModel?,
    dialogType: MutableState<SpinWheelDialogState>,
    title: String,
    description: String,
    dismissDialog: (Boolean) -> Unit
) {
    // Keying remember on dismissDialog keeps one lambda across recompositions until a new callback
    // is passed. Any dismiss request maps to dismissDialog(false), which closes without sending
    // the model.
    val dismissReceived  = remember(dismissDialog){ {
        dismissDialog.invoke(false)
    } }
    Dialog(
        onDismissRequest = dismissReceived,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        AppTheme {
            SpinWheelOverlay(dialogType, model, dismissDialog, title, description)
        }
    }
}

/**
 * Setting dialogType to anything but NoDialog shows the popup, and setting it back to NoDialog
 * removes it.
 */
@Composable
fun SpinWheelScreen(
    title: String,
    description: String,
    model: SpinWheelResponseModel? = null,
    dialogType: MutableState<SpinWheelDialogState>,
    sendSpinWheelDetails: (SpinWheelResponseModel?) -> Unit,
    onDismiss: () -> Unit
) {
    if (dialogType.value != SpinWheelDialogState.NoDialog) {
        SpinWheelPopup(
            model,
            dialogType,
            title, description
        ) {
            // The state is reset before onDismiss runs. Only a true flag, such as the one
            // ConfirmAction passes, also sends the model, and that model may be null.
            dialogType.value = SpinWheelDialogState.NoDialog
            onDismiss()
            if (it) {
                sendSpinWheelDetails(model)
            }
        }
    }
}
