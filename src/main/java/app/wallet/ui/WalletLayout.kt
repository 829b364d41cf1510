/*
 * Builds the wallet screen's body and the activity-result plumbing behind its cards. WalletLayout
 * stacks the balance cards, detail rows and limits table in one scrolling column under a fixed app
 * bar. The balance cards cast the view model's wallet state themselves, so they may only be
 * composed once that state has loaded. The contracts turn a tap into a launched screen whose
 * result is true only for RESULT_OK. The on…Result functions then pass that Boolean to the view
 * model's refresh callbacks, and the remaining composables supply row texts, info icons and the
 * shared dialog's title, text and button label.
 */
package app.wallet.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.WalletsResponse
import app.payments3.WalletTransactionType
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import app.ui.widgets.ColoredTopAppBar
import com.drabetia.payments.ui.TopupActivity
import com.drabetia.payments.ui.model.BeneficiaryResponse
import com.drabetia.payments.ui.viewmodel.WalletViewModel
import com.drabetia.payments.ui.viewstate.PaymentBalanceViewState
import com.drabetia.prod.R
import kotlin.jvm.internal.Ref
import utils.getWalletBalance

/** What the top-up card launches the top-up screen with. */
typealias DepositRequest = WalletsResponse

/**
 * The wallet: the balance cards (top-up, winnings, tournament winnings, promotional), the rows
 * that open the balance history, the payout details, the KYC details and the recent bank
 * transactions, and the top-up/withdrawal limits table.
 */
@Composable
fun WalletLayout(
    wallets: WalletsResponse,
    onBackPressed: () -> Unit,
    showPromotionalDialog: (Boolean) -> Unit,
    showLoader: (Boolean) -> Unit,
    walletViewModel: WalletViewModel
) {
    // Every card gets this same lambda, so any info icon only raises the one promotional dialog
    // whose visibility the caller holds.
    val onInfoClick = { showPromotionalDialog(true) }
    Column(modifier = Modifier.fillMaxSize()) {
        ColoredTopAppBar(
            title = stringResource(R.string._wallet),
            onBackPressed = onBackPressed,
            backgroundColor = ColorTokens.primary
        )
        // The app bar sits outside this scrolling column, so it stays fixed while the cards scroll
        // under it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            TopupBalanceCard(walletViewModel, onInfoClick)
            Spacer(modifier = Modifier.height(16.dp))
            WinningsCard(walletViewModel, onInfoClick)
            Spacer(modifier = Modifier.height(16.dp))
            TournamentWinningsCard(walletViewModel, onInfoClick)
            Spacer(modifier = Modifier.height(16.dp))
            // Only this card also gets showLoader, since it fetches the referral bonus and drives
            // the full-screen loader while that request is Loading.
            SelreTecCard(walletViewModel, onInfoClick, showLoader)
            // The detail rows under their heading, as WalletScreenContent lays them out.
            Text(
                text = stringResource(R.string._other_details),
                modifier = Modifier.padding(top = 16.dp),
                color = ColorTokens.text,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(16.dp))
            WalletActivityRow(walletViewModel)
            Spacer(modifier = Modifier.height(16.dp))
            BeneficiaryRow(walletViewModel)
            Spacer(modifier = Modifier.height(16.dp))
            ActivityLinkRow(walletViewModel)
            Spacer(modifier = Modifier.height(16.dp))
            ActivityRow(walletViewModel)
            val relation by walletViewModel.mineVoRelationState.collectAsState()
            // Any state other than MineVoRelation, such as loading or an error, leaves table null,
            // and the limits table is then not drawn.
            val table = (relation as? PaymentBalanceViewState.MineVoRelation)?.response
            if (table != null) {
                RelationTableContent(Modifier.padding(top = 16.dp), table)
            }
            // The trailing space keeps the last item off the bottom edge when scrolled to the end.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/** Opens the top-up screen; a completed top-up answers true. */
class TopupContract(private val walletViewModel: WalletViewModel) : ActivityResultContract<DepositRequest, Boolean>() {
    override fun createIntent(context: Context, input: DepositRequest): Intent =
        Intent(context, TopupActivity::class.java)

    /**
     * Any result code other than RESULT_OK, a cancel included, gives false, and the result
     * intent's extras are not read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}

/** Opens the withdrawal of the winnings balance to the beneficiary's bank account or UPI id. */
class WinningsWithdrawContract(private val wallets: WalletsResponse, private val walletViewModel: WalletViewModel) :
    ActivityResultContract<BeneficiaryResponse, Boolean>() {
    /**
     * getWalletBalance can give null when there is no winnings entry, and that null goes into the
     * BALANCE extra as is; false marks a regular winnings withdrawal.
     */
    override fun createIntent(context: Context, input: BeneficiaryResponse): Intent =
        withdrawIntent(context, input, getWalletBalance(wallets, WalletTransactionType.WINNINGS.type), false)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}

/** Opens the withdrawal of the tournament winnings balance. */
class TournamentWithdrawContract(private val wallets: WalletsResponse, private val walletViewModel: WalletViewModel) :
    ActivityResultContract<BeneficiaryResponse, Boolean>() {
    /**
     * This differs from the winnings contract only in the wallet type read and the
     * TOURNAMENT_WINNINGS flag, which is true here.
     */
    override fun createIntent(context: Context, input: BeneficiaryResponse): Intent =
        withdrawIntent(context, input, getWalletBalance(wallets, WalletTransactionType.TOURNAMENT_WINNINGS.type), true)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}

/**
 * WithdrawEarningsActivity's intent (its createIntent), named rather than referenced: that screen
 * builds only together with the KYC screen and the shared click dispatchers.
 */
private fun withdrawIntent(context: Context, beneficiary: BeneficiaryResponse, balance: String?, tournamentWinnings: Boolean) =
    Intent().setClassName(context, "com.drabetia.payments.ui.WithdrawEarningsActivity")
        .putExtra("BENEFICIARY", beneficiary)
        .putExtra("BALANCE", balance)
        .putExtra("TOURNAMENT_WINNINGS", tournamentWinnings)

/** Opens the payout details: read-only once a bank account is added, else the add form. */
fun BeneficiaryContract(beneficiary: BeneficiaryResponse, isVerified: Boolean?) =
    ManagePaymentsContract(beneficiary, Ref.BooleanRef().apply { element = isVerified == true })

/**
 * Each result function builds a fresh callback object around the view model and invokes it once
 * with the contract's Boolean, each flow with its own callback type.
 */
fun onTopupResult(walletViewModel: WalletViewModel, result: Boolean) = WalletRefreshCallback(walletViewModel)(result)

fun onWinningsWithdrawResult(walletViewModel: WalletViewModel, result: Boolean) =
    WalletRefreshCallback2(walletViewModel)(result)

fun onTournamentWithdrawResult(walletViewModel: WalletViewModel, result: Boolean) =
    WalletRefreshListener(walletViewModel)(result)

fun onBeneficiaryResult(walletViewModel: WalletViewModel, result: Boolean) = WalletBooleanCallback(walletViewModel)(result)

/** The /refer link: fetch the referral bonus, then open refer-and-earn with it. */
fun requestReferral(walletViewModel: WalletViewModel) = walletViewModel.fetchReferralCode(true, false)

@Composable
fun WalletActivityRowContent(activity: Activity, walletViewModel: WalletViewModel) =
    TransactionHistoryContent(activity, walletViewModel)

@Composable
fun BeneficiaryRowContent(
    launcher: ManagedActivityResultLauncher<BeneficiaryResponse, Boolean>,
    beneficiary: BeneficiaryResponse
) {
    // The subtitle shows the bank name, then the UPI id if there is no bank name, then an empty
    // string when neither is set.
    RowTexts(
        stringResource(R.string._manage_payments),
        beneficiary.bankName ?: beneficiary.upiId ?: "",
        BeneficiarySelectAction(launcher, beneficiary)
    )
}

@Composable
fun ActivityRowContent(activity: Activity) {
    // Both texts are fixed string resources; only the tap action depends on the activity.
    RowTexts(
        stringResource(R.string._recent_transaction),
        stringResource(R.string._recent_transaction_desc),
        OpenRecentTransactionsAction(activity)
    )
}

@Composable
private fun RowTexts(title: String, subtitle: String, onClick: () -> Unit) {
    // fillMaxHeight stretches the column over the 80 dp arrow row so its whole height takes taps,
    // and clip comes before clickable so the ripple stays inside the rounded corners.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp)
    ) {
        // The equal weighted spacers above and below centre the two texts vertically.
        Spacer(Modifier.weight(1f))
        Text(text = title, color = ColorTokens.bodyText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        Text(text = subtitle, color = ColorTokens.bodyText, fontSize = 12.sp)
        Spacer(Modifier.weight(1f))
    }
}

@Composable
private fun InfoIcon(onClick: () -> Unit) {
    // fillMaxSize makes the image fill the inline placeholder that hosts it in a balance text, and
    // the padding comes after clickable, so it stays inside the tap area.
    Image(
        painter = painterResource(R.drawable.ic_info_round),
        contentDescription = null,
        modifier = Modifier.fillMaxSize().clickable(onClick = onClick).padding(start = 4.dp)
    )
}

@Composable
fun PromotionalInfoIcon(walletViewModel: WalletViewModel, activity: Activity, onInfoClick: () -> Unit) =
    WalletInfoIconContent(walletViewModel, activity, onInfoClick).invoke("")

@Composable
fun TopupInfoIcon(walletViewModel: WalletViewModel, activity: Activity, onInfoClick: () -> Unit) =
    InfoIconContent3(walletViewModel, activity, onInfoClick, "")

/**
 * Unlike the promotional and top-up icons, the winnings and tournament icons draw the shared
 * InfoIcon and differ only in their click handler.
 */
@Composable
fun WinningsInfoIcon(walletViewModel: WalletViewModel, activity: Activity, onInfoClick: () -> Unit) =
    InfoIcon(WithdrawBalanceInfoClick(walletViewModel, activity, onInfoClick))

@Composable
fun TournamentInfoIcon(walletViewModel: WalletViewModel, activity: Activity, onInfoClick: () -> Unit) =
    InfoIcon(UnlimitedWithdrawalsInfoClick(walletViewModel, activity, onInfoClick))

@Composable
fun PromotionalDialogTitle() {
    // One dialog serves every balance's info icon (its text is the icon's), so its title names none.
    Text(
        text = stringResource(R.string._balance),
        color = ColorTokens.text,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun PromotionalDialogText(walletViewModel: WalletViewModel) {
    // This shows whatever infoText holds when the dialog is composed, so the text is set before
    // the dialog is raised, as the promotional card does.
    Text(text = walletViewModel.infoText, color = ColorTokens.text, fontSize = 14.sp)
}

/**
 * WalletActionContent's label (WalletComposables.okayButtonContent, whose file drives the
 * Composer), in white: its text colour is the button's own.
 */
val okayButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.okay_got_it),
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold
    )
}
