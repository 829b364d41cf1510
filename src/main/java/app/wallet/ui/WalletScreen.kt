/*
 * Builds the wallet screen in Compose from the states of one shared WalletViewModel. WalletScreen
 * collects the wallet, beneficiary and status states and reports the first ApiError it finds to
 * onError. It draws the layout only once all three states hold their loaded variants, and it keeps
 * the promotional-dialog and loader flags that child cards change through callbacks. Each balance
 * card reads the wallets again from walletsState and casts it to WalletsDetails, so the cards must
 * only be composed after that state has loaded. Results from the top-up, withdraw and beneficiary
 * screens come back through activity-result launchers.
 */
package app.wallet.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.AlertDialog
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.drabetia.payments.ReferAndEarnActivity
import com.drabetia.payments.ui.model.BeneficiaryResponse
import com.drabetia.payments.ui.viewmodel.WalletViewModel
import com.drabetia.payments.ui.viewstate.PaymentBalanceViewState
import com.drabetia.prod.R
import app.ui.widgets.AppCard
import app.ui.widgets.ErrorDialog
import app.ui.widgets.FullScreenLoader
import app.ui.widgets.formatAmount
import app.error.ApiException2 as ErrorInfo
import app.theme.ColorTokens as AppColors
import utils.getWalletBalance
import app.payments3.WalletTransactionType as WalletType

/**
 * Shared height for every balance card built with BalanceCard in this file.
 */
val BOTTOM_BAR_HEIGHT = 64.dp

@Composable
fun BalanceCard(content: @Composable () -> Unit, modifier: Modifier) {
    AppCard(modifier, 4.dp, 16.dp, Color.White) {
        content()
    }
}

@Composable
fun ArrowRowItem(content: @Composable () -> Unit, modifier: Modifier) {
    // The caller's modifier comes first, then a fixed 80.dp height and full width are added, so
    // every arrow row has the same size.
    AppCard(modifier.height(80.dp).fillMaxWidth(), 4.dp, 16.dp, Color.White) {
        content()
        // The Row is placed after the content inside the same card. The weighted Spacer takes all
        // the leftover width, which pushes the arrow image to the end edge.
        Row(modifier = Modifier.fillMaxSize(1f)) {
            Spacer(modifier = Modifier.weight(1f, true))
            // The contentDescription is null, so accessibility services treat the arrow as
            // decorative.
            Image(
                painter = painterResource(R.drawable.ic_right),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically).padding(horizontal = 16.dp)
            )
        }
    }
}

@Composable
fun WalletScreen(
    walletViewModel: WalletViewModel = hiltViewModel(),
    onError: (ErrorInfo) -> Unit,
    onBackPressed: () -> Unit
) {
    val context = LocalContext.current
    // The cast requires LocalContext to be an Activity. If it is a wrapped context, the cast
    // throws ClassCastException.
    val activity = context as Activity
    val walletData = walletViewModel.walletsState.collectAsStateWithLifecycle()
    val beneficiaryData = walletViewModel.beneficiaryState.collectAsStateWithLifecycle()
    val statusData = walletViewModel.statusState.collectAsStateWithLifecycle()
    // These remembered flags survive recomposition. WalletLayout sets them through the lambdas
    // below, so this composable owns the dialog and the loader.
    var showPromotionalDialog by remember { mutableStateOf(false) }
    var showLoader by remember { mutableStateOf(false) }
    // The checks run in the order wallet, beneficiary, status. Only the first error is reported,
    // and the early return leaves the screen empty. onError runs again on each recomposition while
    // that state stays ApiError.
    if (walletData.value is PaymentBalanceViewState.ApiError) {
        onError((walletData.value as PaymentBalanceViewState.ApiError).error)
        return
    }
    if (beneficiaryData.value is PaymentBalanceViewState.ApiError) {
        onError((beneficiaryData.value as PaymentBalanceViewState.ApiError).error)
        return
    }
    if (statusData.value is PaymentBalanceViewState.ApiError) {
        onError((statusData.value as PaymentBalanceViewState.ApiError).error)
        return
    }
    Surface(modifier = Modifier.fillMaxSize(1f).background(AppColors.ScreenBackground)) {
        // The wallet content is shown only once all three states have loaded
        if (walletData.value is PaymentBalanceViewState.WalletsDetails &&
            beneficiaryData.value is PaymentBalanceViewState.BeneficiaryDetails &&
            statusData.value is PaymentBalanceViewState.Success
        ) {
            // State.value is a property read through an interface, so Kotlin cannot smart-cast it
            // after the `is` check, and an explicit cast is needed.
            val wallets = (walletData.value as PaymentBalanceViewState.WalletsDetails).wallets
            ConstraintLayout(modifier = Modifier.fillMaxSize(1f).background(AppColors.ScreenBackground)) {
                WalletLayout(
                    wallets,
                    onBackPressed,
                    { showPromotionalDialog = it },
                    { showLoader = it },
                    walletViewModel
                )
            }
        }
        // The dialog and the loader sit outside the loaded-state check, so the loader can show
        // even before all three states have loaded.
        if (showPromotionalDialog) {
            PromotionalInfoDialog(onDismiss = { showPromotionalDialog = false })
        }
        if (showLoader) {
            FullScreenLoader()
        }
    }
}

@Composable
fun WalletActivityRow(walletViewModel: WalletViewModel = hiltViewModel(), modifier: Modifier = Modifier) {
    val activity = LocalContext.current as Activity
    ArrowRowItem(content = { WalletActivityRowContent(activity, walletViewModel) }, modifier = modifier)
}

@Composable
fun BeneficiaryRow(walletViewModel: WalletViewModel = hiltViewModel(), modifier: Modifier = Modifier) {
    val activity = LocalContext.current as Activity
    // This cast only works while beneficiaryState is BeneficiaryDetails. Any other state throws
    // ClassCastException.
    val beneficiary: BeneficiaryResponse =
        (walletViewModel.beneficiaryState.collectAsStateWithLifecycle().value as PaymentBalanceViewState.BeneficiaryDetails).beneficiary
    // isVerified ends up holding the same value as isBankAccountAdded, and stays null when that
    // field is null.
    var isVerified: Boolean? = null
    beneficiary.isBankAccountAdded?.let { isVerified = it }
    // The contract is built from the current beneficiary, and the result it returns is passed to
    // onBeneficiaryResult with this view model.
    val launcher = rememberLauncherForActivityResult(BeneficiaryContract(beneficiary, isVerified)) {
        onBeneficiaryResult(walletViewModel, it)
    }
    ArrowRowItem(content = { BeneficiaryRowContent(launcher, beneficiary) }, modifier = modifier)
}

@Composable
fun ActivityRow(walletViewModel: WalletViewModel = hiltViewModel(), modifier: Modifier = Modifier) {
    val activity = LocalContext.current as Activity
    ArrowRowItem(content = { ActivityRowContent(activity) }, modifier = modifier)
}

@Composable
fun SelreTecCard(
    walletViewModel: WalletViewModel = hiltViewModel(),
    onInfoClick: () -> Unit,
    onLoading: (Boolean) -> Unit
) {
    val activity = LocalContext.current as Activity
    // Like the other cards, this one needs walletsState to be WalletsDetails, or the cast throws.
    val wallets =
        (walletViewModel.walletsState.collectAsStateWithLifecycle().value as PaymentBalanceViewState.WalletsDetails).wallets
    // When getWalletBalance gives null for the promotional type, the balance text is an empty
    // string. Otherwise the amount is formatted with 2 as the second argument of formatAmount.
    val balance = getWalletBalance(wallets, WalletType.PROMOTIONAL.type)?.let { formatAmount(it, 2) } ?: ""
    // By the inline-content rules of Compose text, the icon shows only where the text references
    // the id "info". The placeholder reserves a 16.sp by 16.sp square, centred vertically on the
    // line.
    val inlineContent = mapOf(
        "info" to InlineTextContent(Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center)) {
            PromotionalInfoIcon(walletViewModel, activity, onInfoClick)
        }
    )
    val referralState = walletViewModel.referralState.collectAsStateWithLifecycle()
    // Every branch calls onLoading on each recomposition. Only Loading passes true, so the
    // caller's loader follows the referral state.
    when (referralState.value) {
        is PaymentBalanceViewState.ReferralSuccess -> {
            onLoading(false)
            val referral = referralState.value as PaymentBalanceViewState.ReferralSuccess
            // A null bonus becomes an empty string, and both actions below need a non-empty
            // amount.
            val amount = referral.response.expectedReferralBonus ?: ""
            // openReferScreen is checked first, so if both flags are true only the refer screen
            // opens. Both branches store the amount and call clearReferralState.
            if (referral.openReferScreen && amount.isNotEmpty()) {
                walletViewModel.referralAmount = amount
                walletViewModel.clearReferralState()
                // Here expectedReferralBonus is non-null, so the `?: ""` fallback never applies,
                // and the value passed equals amount.
                openReferAndEarn(activity, walletViewModel, referral.response.expectedReferralBonus ?: "")
            } else if (referral.showPromotionalDialog && amount.isNotEmpty()) {
                walletViewModel.referralAmount = amount
                // The subtitle string is formatted with the amount before onInfoClick, so the
                // dialog opened by the caller can read infoText.
                walletViewModel.infoText =
                    activity.getString(R.string._promotional_amount_subtitle, amount)
                onInfoClick()
                walletViewModel.clearReferralState()
            }
        }
        PaymentBalanceViewState.Initial -> onLoading(false)
        PaymentBalanceViewState.Loading -> onLoading(true)
        is PaymentBalanceViewState.ApiError -> {
            // The state is cleared when the dialog is dismissed, so the dialog shown here stays
            // until then.
            onLoading(false)
            // The error's title and message go straight into ErrorDialog.
            val error = (referralState.value as PaymentBalanceViewState.ApiError).error
            ErrorDialog(error.title, error.message, onDismiss = { walletViewModel.clearReferralState() })
        }
        else -> onLoading(false)
    }
    // Opened with a request to show the referral screen; handled only once
    if (activity.intent.getBooleanExtra("OPEN_REFER", false) && walletViewModel.shouldOpenRefer) {
        // The flag is cleared before the effect is launched, so later recompositions skip this
        // block even if the intent extra stays true.
        walletViewModel.shouldOpenRefer = false
        LaunchedEffect(Unit) {
            requestReferral(walletViewModel)
        }
    }
    BalanceCard(
        content = { WalletContent(walletViewModel, activity, balance, inlineContent) },
        modifier = Modifier.fillMaxWidth(1f).height(BOTTOM_BAR_HEIGHT)
    )
}

@Composable
fun PromotionalInfoDialog(walletViewModel: WalletViewModel = hiltViewModel(), onDismiss: () -> Unit) {
    // A back press or an outside tap goes through onDismissRequest. The confirm-button content
    // gets the same onDismiss, so both paths close the dialog the same way.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = { WalletActionContent(onDismiss) },
        modifier = Modifier.fillMaxWidth(0.92f),
        title = { PromotionalDialogTitle() },
        text = { PromotionalDialogText(walletViewModel) },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    )
}

@Composable
fun TopupBalanceCard(walletViewModel: WalletViewModel = hiltViewModel(), onInfoClick: () -> Unit) {
    val activity = LocalContext.current as Activity
    // Same precondition: walletsState must already be WalletsDetails.
    val wallets =
        (walletViewModel.walletsState.collectAsStateWithLifecycle().value as PaymentBalanceViewState.WalletsDetails).wallets
    // A missing top-up balance gives an empty string, the same as for the other wallet types.
    val balance = getWalletBalance(wallets, WalletType.TOPUP.type)?.let { formatAmount(it, 2) } ?: ""
    val inlineContent = mapOf(
        "info" to InlineTextContent(Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center)) {
            TopupInfoIcon(walletViewModel, activity, onInfoClick)
        }
    )
    // The contract gets the view model, and the top-up result is passed to onTopupResult.
    val launcher = rememberLauncherForActivityResult(TopupContract(walletViewModel)) {
        onTopupResult(walletViewModel, it)
    }
    BalanceCard(
        content = { WalletActionButton(launcher, wallets, balance, inlineContent) },
        modifier = Modifier.fillMaxWidth(1f).height(BOTTOM_BAR_HEIGHT)
    )
}

@Composable
fun TournamentWinningsCard(walletViewModel: WalletViewModel = hiltViewModel(), onInfoClick: () -> Unit) {
    val activity = LocalContext.current as Activity
    val wallets =
        (walletViewModel.walletsState.collectAsStateWithLifecycle().value as PaymentBalanceViewState.WalletsDetails).wallets
    // The balance is read for the TOURNAMENT_WINNINGS type. Both casts in this composable need
    // their loaded states.
    val balance = getWalletBalance(wallets, WalletType.TOURNAMENT_WINNINGS.type)?.let { formatAmount(it, 2) } ?: ""
    val beneficiary: BeneficiaryResponse =
        (walletViewModel.beneficiaryState.collectAsStateWithLifecycle().value as PaymentBalanceViewState.BeneficiaryDetails).beneficiary
    val inlineContent = mapOf(
        "info" to InlineTextContent(Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center)) {
            TournamentInfoIcon(walletViewModel, activity, onInfoClick)
        }
    )
    // The withdraw contract is built from the current wallet list and the view model.
    val launcher = rememberLauncherForActivityResult(TournamentWithdrawContract(wallets, walletViewModel)) {
        onTournamentWithdrawResult(walletViewModel, it)
    }
    // The call inside content is a different TournamentWinningsCard overload, chosen by its
    // launcher, beneficiary, map and string arguments. It is not a recursive call.
    BalanceCard(
        content = { TournamentWinningsCard(launcher, beneficiary, inlineContent, balance) },
        modifier = Modifier.fillMaxWidth(1f).height(BOTTOM_BAR_HEIGHT)
    )
}

@Composable
fun WinningsCard(walletViewModel: WalletViewModel = hiltViewModel(), onInfoClick: () -> Unit) {
    val activity = LocalContext.current as Activity
    val wallets =
        (walletViewModel.walletsState.collectAsStateWithLifecycle().value as PaymentBalanceViewState.WalletsDetails).wallets
    // The balance is read for the WINNINGS type, and a null balance becomes an empty string.
    val balance = getWalletBalance(wallets, WalletType.WINNINGS.type)?.let { formatAmount(it, 2) } ?: ""
    val beneficiary: BeneficiaryResponse =
        (walletViewModel.beneficiaryState.collectAsStateWithLifecycle().value as PaymentBalanceViewState.BeneficiaryDetails).beneficiary
    val inlineContent = mapOf(
        "info" to InlineTextContent(Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center)) {
            WinningsInfoIcon(walletViewModel, activity, onInfoClick)
        }
    )
    // The result of this withdraw launcher goes to onWinningsWithdrawResult.
    val launcher = rememberLauncherForActivityResult(WinningsWithdrawContract(wallets, walletViewModel)) {
        onWinningsWithdrawResult(walletViewModel, it)
    }
    // The call inside content is a different WinningsCard overload, selected by its argument
    // types, not a call back into this function.
    BalanceCard(
        content = { WinningsCard(launcher, beneficiary, balance, inlineContent) },
        modifier = Modifier.fillMaxWidth(1f).height(BOTTOM_BAR_HEIGHT)
    )
}

/**
 * Puts the referral code, the refer URL and the bonus amount into the intent as string extras
 * under fixed keys for ReferAndEarnActivity.
 */
fun openReferAndEarn(context: Context, walletViewModel: WalletViewModel, amount: String) {
    val intent = Intent(context, ReferAndEarnActivity::class.java)
    intent.putExtra("refer_code", walletViewModel.user.getReferralCode())
    intent.putExtra("refer_apk", walletViewModel.user.getReferEarnUrl())
    intent.putExtra("refer_amount", amount)
    // The caller in this file passes an Activity, so starting the activity needs no new-task flag.
    context.startActivity(intent)
}
