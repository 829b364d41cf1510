/*
 * Runs the withdrawal form as a view activity. Its text watchers, radio listener, click listeners,
 * back callback and effect collectors are helper objects that take this activity and call back
 * into its public members. WithdrawEarningsViewModel reports through a WithdrawPresenter observer
 * and those collectors. This class collects confirmationState itself and turns a confirmed sheet
 * into one submitWithdraw call. The steps share enteredAmount, transferMode, upiVerified and
 * isVerificationSuccess, and isVerificationSuccess decides whether leaving through Up returns OK.
 */
package com.drabetia.payments.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.binding.HomeToolbarBinding
import app.dialog.LoaderView
import app.dialog.SingleActionDialogView
import app.error.ApiException2
import app.payments.inject.UpiIdWatcher
import app.payments.inject.WithdrawAmountWatcher
import app.payments.inject.WithdrawBackCallback
import app.payments.inject.WithdrawClickListener
import app.payments.inject.WithdrawEarningsEffect
import app.payments.inject.WithdrawEarningsLoadEffect
import app.payments.inject.WithdrawHiltBase
import app.payments.inject.WithdrawRadioGroupListener
import app.text.ViewUtils.createWarningText
import app.text.applyDisabledRoundedButton
import app.text.applyLessRoundedButton
import app.text.getRootViewGroup
import app.wallet.TransferMode
import com.drabetia.payments.ui.model.BeneficiaryResponse
import com.drabetia.payments.ui.viewmodel.WithdrawEarningsViewModel
import com.drabetia.prod.R
import com.drabetia.prod.databinding.FragmentWithdrawBinding
import kotlinx.coroutines.launch
import payments.state.WithdrawPresenter
import payments.state.WithdrawView
import result.UiState

/**
 * Withdraws the winnings (or the tournament winnings) to a UPI id or the bank account: the amount
 * (UPI more than 10, bank transfer more than 5), the UPI id checked and saved first, KYC first when
 * it is not done, then the breakup sheet and the confirmation.
 */
class WithdrawEarningsActivity : WithdrawHiltBase(), WithdrawView {
    lateinit var binding: FragmentWithdrawBinding
    lateinit var singleActionDialogCard: SingleActionDialogView
    lateinit var fullScreenLoader: LoaderView

    /** Set by the Hilt component (ActivityComponentImpl.injectWithdrawEarningsActivity). */
    @JvmField
    var profileRepository: Any? = null

    @JvmField
    var firebaseSettings: Any? = null

    /**
     * Starts as UPI. isUpiSelected reads it, and it is passed to the breakup and submit requests.
     */
    @JvmField
    var transferMode = TransferMode.upi

    /**
     * hasAmountError reads and writes this same field, so the two names always hold the same
     * value.
     */
    @JvmField
    var amountValid = false

    /**
     * isUpiValid reads and writes this field, and while it is false updateAmountBreakup does not
     * enable the button for UPI.
     */
    @JvmField
    var upiValid = false

    /**
     * Set in submitUpiWithdrawal once the UPI id is saved; no member here sets it back to false.
     */
    @JvmField
    var upiVerified = false

    /** Whether anything the wallet shows changed here (a UPI id saved); back answers it. */
    var isVerificationSuccess = false

    var hasAmountError: Boolean
        get() = amountValid
        set(value) {
            amountValid = value
        }

    var isUpiValid: Boolean
        get() = upiValid
        set(value) {
            upiValid = value
        }

    val viewModel: WithdrawEarningsViewModel by viewModels()

    /**
     * Read from the intent in onCreate. It prefills the UPI field and supplies the bank account
     * shown on the success sheet.
     */
    private var beneficiary: BeneficiaryResponse? = null
    /**
     * Only updateAmountBreakup changes it. withdraw and the confirmation collector send whatever
     * it last held, which is 0 until a valid amount has been parsed.
     */
    private var enteredAmount = 0

    /**
     * After KYC returns OK, kycCompleted is set so later attempts skip KYC, and the breakup
     * request starts at once. Any other result leaves the form as it was.
     */
    private val kycLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            viewModel.kycCompleted = true
            withdraw()
        }
    }

    companion object {
        const val BALANCE = "BALANCE"
        const val BENEFICIARY = "BENEFICIARY"
        const val TOURNAMENT_WINNINGS = "TOURNAMENT_WINNINGS"

        fun createIntent(context: Context, beneficiary: BeneficiaryResponse, balance: String?, tournamentWinnings: Boolean) =
            Intent(context, WithdrawEarningsActivity::class.java)
                .putExtra(BENEFICIARY, beneficiary)
                .putExtra(BALANCE, balance)
                .putExtra(TOURNAMENT_WINNINGS, tournamentWinnings)

        /**
         * Gives helpers that only hold the activity a static entry; it does the same as the
         * instance method.
         */
        fun finishWithResult(activity: WithdrawEarningsActivity, result: Boolean) = activity.finishWithResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbarBinding = HomeToolbarBinding.bind(binding.root)
        setSupportActionBar(toolbarBinding.toolbarHome as Toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.arrow_back)
        }
        (toolbarBinding.tvTitleLabel as android.widget.TextView).text = getString(R.string._withdraw)
        singleActionDialogCard = SingleActionDialogView(this)
        fullScreenLoader = LoaderView(this, getRootViewGroup())

        // The untyped getParcelableExtra is deprecated on newer API levels. A missing extra leaves
        // beneficiary null, so the UPI field stays empty and the bank success sheet gets a null
        // account.
        @Suppress("DEPRECATION")
        beneficiary = intent.getParcelableExtra(BENEFICIARY)
        binding.tvBalance.text = getString(R.string._avail_balance) + " " + (intent.getStringExtra(BALANCE) ?: "0")
        // The UPI watcher is attached only below, so this prefilled text does not pass through it.
        beneficiary?.upiId?.let { binding.layoutUpi.etUpiId.setText(it) }

        binding.layoutAddAmountWithdraw.etAddAmount.addTextChangedListener(WithdrawAmountWatcher(this))
        binding.layoutUpi.etUpiId.addTextChangedListener(UpiIdWatcher(this))
        binding.rgTransfer.setOnCheckedChangeListener(WithdrawRadioGroupListener(this))
        binding.tvCharges.setOnClickListener(WithdrawClickListener(this, 0))
        binding.btnWithdraw.setOnClickListener(WithdrawClickListener(this, 1))
        onBackPressedDispatcher.addCallback(this, WithdrawBackCallback(this))
        // The button starts in the disabled style until an amount passes validation.
        disableWithdrawButton()

        viewModel.withdrawState.observe(this, WithdrawPresenter(this))
        lifecycleScope.launch { WithdrawEarningsEffect() }
        lifecycleScope.launch { WithdrawEarningsLoadEffect() }
        lifecycleScope.launch {
            // Only Content(true) triggers a submit. Resetting to Empty first means a collector
            // started after a configuration change, which reads the view model's current value,
            // does not submit the same confirmation again.
            viewModel.confirmationState.collect {
                if (it is UiState.Content && it.data) {
                    viewModel.confirmationState.value = UiState.Empty()
                    // The tournament flag comes from the launch intent and defaults to false.
                    viewModel.submitWithdraw(transferMode, enteredAmount, intent.getBooleanExtra(TOURNAMENT_WINNINGS, false))
                }
            }
        }
        viewModel.loadWithdrawDetails()
    }

    fun isUpiSelected() = transferMode == TransferMode.upi

    /**
     * This reads the alternate UPI radio button directly, apart from transferMode.
     * showMinAmountError treats either one as UPI.
     */
    fun isUpiAlterSelected() = binding.layoutUpiOption.rbOption.isChecked

    fun hasUpiInput() = !binding.layoutUpi.etUpiId.text.isNullOrBlank()

    /** Asks for the breakup of the amount; the breakup sheet opens with it. */
    fun withdraw() {
        fullScreenLoader.show()
        viewModel.getWithdrawBreakup(enteredAmount, transferMode)
    }

    fun openKycDetails() {
        kycLauncher.launch(Intent(this, KYCDetailsActivity::class.java))
    }

    /** The UPI id is saved and verified: go on to KYC or the withdrawal. */
    fun submitUpiWithdrawal() {
        upiVerified = true
        // A user without KYC goes there first, and kycLauncher calls withdraw on an OK result.
        // Otherwise the breakup is requested now.
        if (viewModel.kycCompleted) withdraw() else openKycDetails()
    }

    fun onUpiSelected(amountEmpty: Boolean, amount: String) = revalidateAmount(amountEmpty, amount)

    fun onBankTransferSelected(amountEmpty: Boolean, amount: String) = revalidateAmount(amountEmpty, amount)

    /**
     * The minimum differs by mode, so the current text is fed to a fresh amount watcher to check
     * it again for the new mode. An empty field is left untouched.
     */
    private fun revalidateAmount(amountEmpty: Boolean, amount: String) {
        if (!amountEmpty) {
            WithdrawAmountWatcher(this).afterTextChanged(android.text.SpannableStringBuilder(amount))
        }
    }

    fun enableWithdraw() = enableWithdrawButton()

    fun disableWithdraw() = disableWithdrawButton()

    fun enableWithdrawButton() = applyLessRoundedButton(binding.btnWithdraw)

    fun disableWithdrawButton() = applyDisabledRoundedButton(binding.btnWithdraw)

    fun showMinAmountError() {
        // The shown minimum is the first whole amount above each mode's limit: more than 10 for
        // UPI gives 11, and more than 5 for bank transfer gives 6.
        val minimum = if (isUpiSelected() || isUpiAlterSelected()) "11" else "6"
        binding.layoutAddAmountWithdraw.tilAddAmount.error =
            createWarningText(this, getString(R.string._min, minimum), null)
    }

    fun clearAmountError() {
        binding.layoutAddAmountWithdraw.tilAddAmount.error = null
    }

    /**
     * Unlike clearAmountError, this also turns error display off, which removes the space the
     * error line reserves.
     */
    fun resetAmountError() {
        binding.layoutAddAmountWithdraw.tilAddAmount.error = null
        binding.layoutAddAmountWithdraw.tilAddAmount.isErrorEnabled = false
    }

    fun updateAmountBreakup(amount: String) {
        // toInt throws on text that is not a whole number, so callers must pass digits that have
        // already been checked; "250" sets 250.
        enteredAmount = amount.toInt()
        // Bank transfer always enables the button, and UPI enables it only when isUpiValid is
        // true. UPI with an invalid id leaves the button as it was.
        if (isUpiSelected() && isUpiValid || !isUpiSelected()) enableWithdrawButton()
    }

    fun finishWithResult(result: Boolean) {
        // Up passes isVerificationSuccess here, so leaving before a UPI id is saved or a
        // withdrawal succeeds returns RESULT_CANCELED.
        setResult(if (result) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    override fun showLoading() {
        fullScreenLoader.show()
    }

    override fun hideLoading() {
        fullScreenLoader.hide()
    }

    /** The UPI id is saved on the beneficiary. */
    override fun showWithdrawForm() {
        fullScreenLoader.hide()
        // Marks a change, so leaving through Up now returns OK.
        isVerificationSuccess = true
        // Publishes the field's current text as the saved address.
        viewModel.mutableAddress.value = UiState.Content(binding.layoutUpi.etUpiId.text.toString())
    }

    override fun showWithdrawResult(withdrawResult: ApiException2?) {
        fullScreenLoader.hide()
        if (withdrawResult != null) {
            singleActionDialogCard.show(title = withdrawResult.title, description = withdrawResult.userMessage)
        }
    }

    /** The withdrawal is submitted: the success sheet, and back to the wallet with OK. */
    override fun showWithdrawSuccess() {
        fullScreenLoader.hide()
        isVerificationSuccess = true
        // UPI passes the typed id and a null account. Bank transfer passes the beneficiary's
        // account and a null id.
        val sheet = if (isUpiSelected()) {
            WithdrawSuccessSheet.newInstance(null, binding.layoutUpi.etUpiId.text.toString())
        } else {
            WithdrawSuccessSheet.newInstance(beneficiary?.bankAccount, null)
        }
        // The activity finishes with OK only when the sheet is dismissed, not when it is shown.
        sheet.onDismissCallback = { finishWithResult(true) }
        sheet.show(supportFragmentManager, WithdrawSuccessSheet::class.java.simpleName)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The system back press goes through WithdrawBackCallback instead, and Up uses the
            // same result rule as finishWithResult.
            finishWithResult(isVerificationSuccess)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
