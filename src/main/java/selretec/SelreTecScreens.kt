/*
 * Shows a promotional-balance info row and an explanatory dialog built with Compose. The row
 * computes the most promotional balance usable on an order: the order amount times the view
 * model's share percentage, capped by the promotional wallet balance read from a cache. Tapping
 * the row's info icon sets the view model's mutableVisible flag. selreTecDialog watches the
 * visible flag and shows an AlertDialog stating the same percentage. Dismissing the dialog runs
 * the caller's callback, which in selreTecDetails clears the flag.
 */
package selretec

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import categories.CategoryUtils
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import app.ui.widgets.formatAmount as formatDecimal
import com.drabetia.prod.R
import com.drabetia.uicomponents.selretec.SelreTecVideModel
import kotlinx.coroutines.flow.StateFlow
import app.account.TransactionType
import app.account.WalletsResponse
import kotlin.math.min

object SelreTecScreens {
/**
 * Forwards only the dismiss callback, so the dialog still appears only while the view model's
 * visible flag is true.
 */
@Composable
fun selreTecSheet(onDismiss:()->Unit) {
    selreTecDialog(onDismiss = onDismiss)
}
@Composable
fun selreTecDialog(
    onDismiss: () -> Unit,
    model: SelreTecVideModel = hiltViewModel(),
) {
    // Collecting the StateFlow recomposes this function on each change of the flag, which is what
    // opens and closes the dialog.
    val visible by model.visible.collectAsState()
    if(visible) {
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            buttons = {
                Column(modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth(),
                        thickness = 0.5.dp
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // This clickable text is the dialog's only button; Role.Button exposes it to
                    // accessibility services, and it runs the same callback as tapping outside the
                    // dialog.
                    Text(text = stringResource(id = R.string.okay_got_it),
                        color = ColorTokens.highlight,
                    fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.clickable(role = Role.Button) {
                        onDismiss.invoke()
                    })
                    Spacer(modifier = Modifier.height(24.dp))
                }
            },
            modifier = Modifier.fillMaxWidth(0.92f),
            title = {
                Text(
                    text = stringResource(id = R.string._promotional_balance),
                    color = ColorTokens.label,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold
                )
            },
            text = {
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = ColorTokens.bodyText,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal
                            )
                        ) {
                            append("You can use ")
                        }
                        withStyle(
                            style = SpanStyle(
                                color = ColorTokens.highlight,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        ) {
                            // The share value is appended as it is, followed by a percent sign, so
                            // a share of "20" reads as 20%.
                            append(model.getPromotionalMaxShare() + "%")
                        }
                        withStyle(
                            style = SpanStyle(
                                color = ColorTokens.bodyText,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal
                            )
                        ) {
                            append(" of your order value from promotional balance for every order. ")
                        }
                    }
                )
            },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        )
    }
}

@Composable
fun amountPutInSection(amountPutIn: StateFlow<Float>) {
    // Passes the flow through with no view model argument, so selreTecDetails falls back to
    // hiltViewModel().
    selreTecDetails(amountPutIn)
}
    @Composable
fun selreTecDetails(amountPutIn: StateFlow<Float>, model:SelreTecVideModel = hiltViewModel()) {
    val context = LocalContext.current
    // Each new amount emitted by the flow recomposes the row and recalculates the displayed
    // maximum.
    val amountPutIn by amountPutIn.collectAsState()
    Surface(modifier = Modifier.fillMaxWidth(), color = ColorTokens.surface, content = {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_max_promotional_balance),
                contentDescription = null
            )
            Text(text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = ColorTokens.label,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append("Maximum usable promotional balance is ")
                }
                withStyle(
                    style = SpanStyle(
                        color = ColorTokens.label,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    // Capped by the promotional wallet balance, 0 when unknown
                    var maxAvailable = 0f
                    // The cached wallets are cast to a nullable WalletsResponse; when nothing is
                    // cached the cap stays 0, so the displayed maximum is 0.
                    val response = model.lastCache.getCachedWallets() as WalletsResponse?
                    if (response != null) {
                        // Looks up the balance stored under the promotional transaction type; a
                        // null result also leaves the cap at 0.
                        val value = CategoryUtils.findValue(
                            response,
                            TransactionType.PROMOTIONAL.type
                        )
                        if (value != null) {
                            maxAvailable = value.toFloat()
                        }
                    }
                    // The result is the smaller of the share of the amount and the cap. For
                    // example, a share of 20 with an amount of 500 gives 100; with a promotional
                    // balance of 60 the row shows 60.0 formatted to one decimal place.
                    append(
                        formatDecimal(
                            min(
                                model.getPromotionalMaxShare().toFloat() / 100f * amountPutIn,
                                maxAvailable
                            ).toString(),
                            1
                        )
                    )
                }
            }, modifier = Modifier.padding(start = 8.dp))
            // The icon has no content description; tapping it sets mutableVisible to true, which
            // opens the dialog composed below.
            Image(
                painter = painterResource(id = R.drawable.ic_info_new),
                contentDescription = null,
                modifier = Modifier
                    .clickable { model.mutableVisible.value = true }
                    .padding(start = 4.dp)
            )
        }
    })
    // The dialog sits beside the row and is composed on every pass, but it only shows while
    // visible is true. It resolves its view model through hiltViewModel, which returns the same
    // instance for the same owner, so the icon tap and this dismiss act on one flag.
    selreTecDialog(onDismiss = { model.mutableVisible.value = false })
}
}
