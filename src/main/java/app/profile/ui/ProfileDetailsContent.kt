/*
 * Compose building blocks for a profile screen: contact rows, a themed entry point, a wallet
 * balance card, a refresh button, the profile details column and a transaction card. Several
 * pieces default their ProfileActivityViewModel to hiltViewModel(), so under the same
 * ViewModelStoreOwner they share one instance and its state. Profile details read nullable fields
 * from UserProfileResponse and skip any that are absent, while the wallet card reads the view
 * model's collected state.
 */
package app.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppTheme
import app.theme.ColorTokens
import app.ui.widgets.ElevatedSurface
import app.ui.widgets.AppText as Text
import app.ui.widgets.TopAppBar
import id.wallet.TransactionHistoryItem
import app.account.UserProfileResponse
import app.account.WalletsResponse
import com.drabetia.profile.details.ProfileActivityViewModel
import com.drabetia.template.BetterError
import result.UiState as ViewState
import com.drabetia.prod.R
import androidx.compose.foundation.layout.width

@Composable
internal fun mailRow(text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A null contentDescription keeps the icon out of accessibility output; the leading space
        // in the text separates it from the icon.
        Image(painterResource(R.drawable.ic_mail), contentDescription = null)
        Text(" $text", fontSize = 14.sp)
    }
}

@Composable
internal fun phoneRow(text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.drawable.ic_phone), contentDescription = null)
        Text(" $text", fontSize = 14.sp)
    }
}

@Composable
fun profileScreen(
    viewModel: ProfileActivityViewModel = hiltViewModel(),
    addProfileInformation: () -> Unit,
    onError: (BetterError) -> Unit,
    forceRefresh: Boolean = false,
) {
    // AppTheme wraps the Surface so that ProfileActivityContent and everything below it pick up
    // the app's colours and typography.
    AppTheme {
        Surface {
            ProfileActivityContent(
                viewModel = viewModel,
                onFragment = onError,
                onError = forceRefresh,
                onBackPress = addProfileInformation
            )
        }
    }
}

@Composable
internal fun walletBalance(modifier: Modifier, viewModel: ProfileActivityViewModel = hiltViewModel()) {
    // collectAsState recomposes this card on each emission. The cast requires the state to already
    // be a Success; any other UiState throws ClassCastException. Because of type erasure, the
    // WalletsResponse argument is not checked at the cast.
    val content = viewModel.classificationsState.collectAsState().value as ViewState.Success<WalletsResponse>
    val balanceInfo = content.data
    ElevatedSurface(modifier, 8.dp, 16.dp, Color.White) {
        WalletBalance(balance = balanceInfo)
    }
}

@Composable
internal fun balanceHistoryButton(onClick: () -> Unit) {
    // The bar's back action is the only trigger here, so pressing back on this bar runs onClick.
    TopAppBar(title = stringResource(R.string._balance_history), onBackPressed = { onClick() })
}

@Composable
internal fun profileInfoSection(
    modifier: Modifier = Modifier,
    viewModel: ProfileActivityViewModel = hiltViewModel(),
) {
    Column(modifier) {
        // The padding comes after fillMaxWidth, so the 48dp-high button spans the width minus 16dp
        // on each side. Clicking asks the view model to refresh the profile.
        Button(
            modifier = Modifier.height(48.dp).fillMaxWidth().padding(horizontal = 16.dp),
            onClick = { viewModel.refreshProfile() },
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = ColorTokens.buttonBackground),
            content = ProfileSceneLambdas.addProfileInfoText
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
internal fun profileDetailsContent(
    onClick: () -> Unit,
    viewModel: ProfileActivityViewModel,
    userProfile: UserProfileResponse,
) {
    // This spacer is emitted before the Column, so it sits in the caller's layout rather than
    // inside the details column.
    Spacer(modifier = Modifier.width(16.dp))
    Column(Modifier.padding(top = 16.dp), horizontalAlignment = Alignment.Start) {
        // Name, email and phone each render only when non-null, so an empty profile shows none of
        // them.
        userProfile.name?.let { name ->
            Text(name, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        }
        userProfile.email?.let { email ->
            mailRow(email)
        }
        userProfile.phone?.let { phone ->
            phoneRow(phone)
        }
        // The clickable prompt appears only when there is no name and isLoggedIn() is false. A
        // logged-in user with no name sees nothing here.
        if (userProfile.name == null && !viewModel.isLoggedIn()) {
            Spacer(modifier = Modifier.height(12.dp))
            Surface(
                modifier = Modifier.clickable { onClick() },
                shape = RoundedCornerShape(24.dp),
                color = Color.White,
                elevation = 20.dp,
                content = ProfileSceneLambdas.itemsIndexedContent
            )
        }
        Spacer(modifier = Modifier.height(60.dp))
    }
}

@Composable
fun paymentMethodSection(transactionHistory: TransactionHistoryItem){
    ElevatedSurface(modifier = Modifier.fillMaxWidth(1f), shadowElevation = 6.dp, cornerRadius = 16.dp, color = Color.White) {
        // ProfileDetailsBody(transactionHistory) returns a composable lambda, and the trailing ()
        // invokes it inside the card.
        ProfileDetailsBody(transactionHistory)()
    }
}
