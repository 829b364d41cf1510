/*
 * Shows one of two screens, picked by the "MANAGE_PAYMENTS" intent extra: a read-only summary of a
 * linked bank account built from intent extras, or a form for adding a bank account. In form mode,
 * each input field's text flow feeds a validator or watcher, and the view model's uiState is
 * observed through a ManagePaymentPresenter built with this activity as its ManagePaymentView. The
 * overridden view methods below are the entry points for that presenter. The form binding, loader
 * and dialog exist only in form mode. After a successful add, SuccessActivity is opened, and its
 * OK result closes this screen with OK too.
 */
package com.drabetia.payments.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.drabetia.common.ui.SuccessActivity
import com.drabetia.prod.databinding.ActivityManagePaymentsBinding
import com.drabetia.prod.databinding.ActivityManagePaymentsPresentBinding
import com.drabetia.payments.ui.viewmodel.ManagePaymentsViewModel
import com.drabetia.prod.R
import app.common.TypefaceSpan as CustomTypefaceSpan
import app.text.applyDisabledRoundedButton
import app.text.applyLessRoundedButton
import app.text.ViewUtils.createWarningText
import app.text.getRootViewGroup
import app.text.hideKeyboard
import app.binding.HomeToolbarBinding
import app.dialog.LoaderView
import app.dialog.SingleActionDialogView
import app.error.ApiException2
import app.payments3.BankDetailField
import app.payments3.textChangeListener
import app.wallet.IfscDetailsResponseBody
import app.payments.inject.ManagePaymentsHiltBase
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import payments.state.ManagePaymentPresenter
import payments.state.ManagePaymentView
import app.payments.inject.AccountNumberWatcher
import app.payments.inject.IfscCodeWatcher
import app.payments.inject.validateAccountNumber
import app.payments.inject.validateUserName

class ManagePaymentsActivity : ManagePaymentsHiltBase(), ManagePaymentView {
    /**
     * Set only in form mode, so callers that can also run in summary mode check isInitialized
     * before using it.
     */
    lateinit var managePaymentsBinding: ActivityManagePaymentsBinding
    /**
     * Created only in form mode, like fullScreenLoader below.
     */
    private lateinit var singleActionDialogCard: SingleActionDialogView
    private lateinit var fullScreenLoader: LoaderView
    /**
     * Assigned in both branches of onCreate so the toolbar setup after the branch can use it in
     * either mode.
     */
    private lateinit var toolbarBinding: HomeToolbarBinding
    val viewModel : ManagePaymentsViewModel by viewModels()
    /**
     * Loaded only in form mode, and forced non-null when the disclaimer spans are built.
     */
    private var poppinsTypeface: Typeface? = null

    companion object {
        const val ZERO = 0
    }

    /**
     * Inflated only when the MANAGE_PAYMENTS extra is true.
     */
    private lateinit var managePaymentsBindingPresent: ActivityManagePaymentsPresentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra counts as false, which opens the editable form.
        val showInManageProfile = intent.getBooleanExtra("MANAGE_PAYMENTS", false)
        if (showInManageProfile) {
            managePaymentsBindingPresent = ActivityManagePaymentsPresentBinding.inflate(LayoutInflater.from(this))
            setContentView(managePaymentsBindingPresent.root)
            toolbarBinding = HomeToolbarBinding.bind(managePaymentsBindingPresent.root)
            // Bind the details from intent to the views
            val bankName = intent.getStringExtra("BANK_NAME")
            // A missing bank name is shown as an empty string.
            managePaymentsBindingPresent.tvBankName.text = bankName ?: ""
            managePaymentsBindingPresent.tvAccountNum.text = intent.getStringExtra("ACCOUNT_NUMBER")

            // A missing extra counts as false, which shows the manual-review label instead of the
            // linked-account label.
            val isBankAccountVerified = intent.getBooleanExtra("BANK_ACCOUNT_VERIFIED", false)
            if (isBankAccountVerified) {
                managePaymentsBindingPresent.tvLinkedBankAccount.visibility = View.VISIBLE
                managePaymentsBindingPresent.tvManualReview.visibility = View.GONE
            } else {
                managePaymentsBindingPresent.tvLinkedBankAccount.visibility = View.GONE
                managePaymentsBindingPresent.tvManualReview.visibility = View.VISIBLE
            }
            // The UPI card is hidden only when the extra is absent, so an empty UPI string still
            // shows the card.
            if (intent.getStringExtra("UPI_ID") != null) {
                managePaymentsBindingPresent.cvUpi.visibility = View.VISIBLE
                managePaymentsBindingPresent.tvUpiText.text = intent.getStringExtra("UPI_ID")
            } else {
                managePaymentsBindingPresent.cvUpi.visibility = View.GONE
            }
        } else {
            // The font has to be loaded before the disclaimer spans, which use it.
            poppinsTypeface = ResourcesCompat.getFont(this, R.font.poppins_medium)

            managePaymentsBinding = ActivityManagePaymentsBinding.inflate(LayoutInflater.from(this))
            singleActionDialogCard = SingleActionDialogView(this)
            fullScreenLoader = LoaderView(this, getRootViewGroup())
            setContentView(managePaymentsBinding.root)
            toolbarBinding =HomeToolbarBinding.bind(managePaymentsBinding.root)

            //Disclaimer
            val disclaimerText = this.getString(R.string._disclaimer)
            // Span offsets are fixed character indices into the R.string._disclaimer text:
            // main_color plus Poppins on [0,9) and [13,25), fiord on [10,12) and from 26 to the
            // end. Characters at 9, 12 and 25 get no span. If the string text changes, these
            // offsets must change with it, and setSpan throws if the string is shorter than the
            // offsets.
            val spannableString = SpannableStringBuilder(disclaimerText)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this,R.color.main_color)),
                ZERO,
                9,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(CustomTypefaceSpan(poppinsTypeface!!), ZERO, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this,R.color.fiord)),
                10,
                12,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this,R.color.main_color)),
                13,
                25,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(CustomTypefaceSpan(poppinsTypeface!!), 13, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this,R.color.fiord)),
                26,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            managePaymentsBinding.includePayment.tvDisclaimer.text = spannableString

            // The presenter receives every uiState value while this activity is at least started.
            viewModel.uiState.observe(this, ManagePaymentPresenter(this))

            // distinctUntilChanged drops repeated identical text. Each flow is collected in
            // lifecycleScope, so collection ends when the activity is destroyed.
            textChangeListener(managePaymentsBinding.includePayment.etAccNumMask).distinctUntilChanged().onEach{
                validateAccountNumber(it.toString())
            }.launchIn(lifecycleScope)
            textChangeListener(managePaymentsBinding.includePayment.etUserName).distinctUntilChanged().onEach{
                validateUserName(it.toString())
            }.launchIn(lifecycleScope)

            // The confirm field shows a warning only when it is non-empty and differs from the
            // typed number. An empty confirm field always clears the warning.
            textChangeListener(managePaymentsBinding.includePayment.etAccNum).distinctUntilChanged().onEach { textAccountNum ->
                val confirmAccountNumber = managePaymentsBinding.includePayment.tietCnfmBankAccountNumber.editText?.text.toString()
                if(textAccountNum!=confirmAccountNumber && confirmAccountNumber.isNotEmpty()){
                    managePaymentsBinding.includePayment.tietCnfmBankAccountNumber.error = createWarningText(this@ManagePaymentsActivity,
                        this@ManagePaymentsActivity.getString(R.string.acc_no_dosent_match), null)
                }
                else{
                    managePaymentsBinding.includePayment.tietCnfmBankAccountNumber.error = null
                }
                // A new watcher is created on every distinct text change.
                AccountNumberWatcher(this@ManagePaymentsActivity).onAccountNumberChanged(textAccountNum.toString())
            }.launchIn(lifecycleScope)
            textChangeListener(managePaymentsBinding.includePayment.etIfscCode).distinctUntilChanged().onEach{
                // A new watcher is created on every distinct IFSC text change.
                IfscCodeWatcher(this@ManagePaymentsActivity).onIfscCodeChanged(it.toString())
            }.launchIn(lifecycleScope)

            managePaymentsBinding.includePayment.btnAddAccount.setOnClickListener{
                // The click passes the whole included form binding to the view model, which reads
                // the fields itself.
                viewModel.onAddBankClick(managePaymentsBinding.includePayment,this@ManagePaymentsActivity)
            }
        }

        // Runs in both modes, after either branch has bound toolbarBinding.
        setSupportActionBar(toolbarBinding.toolbarHome as androidx.appcompat.widget.Toolbar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.arrow_back)
        }
        (toolbarBinding.tvTitleLabel as android.widget.TextView).text = getString(R.string._manage_payments)
    }

    /**
     * Fills in bank and branch from the IFSC lookup. Each field is marked valid in
     * fieldValidityMap before validateForm runs, so the form check sees the new value. The state
     * field gets "city," then the R.string.space text, then the state. It is checked with
     * validateBankName under STATE, and a false result sets the incorrect-city-and-state warning.
     * The text is written after the check.
     */
    override fun showIfscDetails(ifscDetailsResponseBody: IfscDetailsResponseBody) {
        fullScreenLoader.hide()
        managePaymentsBinding.includePayment.etBankName.text = Editable.Factory().newEditable(ifscDetailsResponseBody.bank)
        viewModel.apply {
            fieldValidityMap[BankDetailField.BANK_NAME] = true
            validateForm()
        }
        managePaymentsBinding.includePayment.etBranName.text = Editable.Factory().newEditable(ifscDetailsResponseBody.branch)
        viewModel.apply {
            fieldValidityMap[BankDetailField.BRANCH] = true
            validateForm()
        }
        val stateEt = managePaymentsBinding.includePayment.etState
        val state= Editable.Factory().newEditable("${ifscDetailsResponseBody.city},${this.getString(R.string.space)}${ifscDetailsResponseBody.state}")
        state.let{
            if(!viewModel.validateBankName(BankDetailField.STATE,it.toString())){
                managePaymentsBinding.includePayment.tietState.error = createWarningText(this,
                    getString(R.string._incorrect_city_and_state), null)
            }
            else{
                managePaymentsBinding.includePayment.tietState.error = null
            }
            stateEt.text =it
        }
    }

    override fun showIfscError(exception: ApiException2?) {
        // Each field is passed through validateBankName with an empty value before it is cleared,
        // so the view model's view of all three fields changes along with the text.
        viewModel.validateBankName(BankDetailField.BANK_NAME,"")
        managePaymentsBinding.includePayment.etBankName.text = Editable.Factory().newEditable("")

        viewModel.validateBankName(BankDetailField.BRANCH,"")
        managePaymentsBinding.includePayment.etBranName.text = Editable.Factory().newEditable("")

        viewModel.validateBankName(BankDetailField.STATE,"")
        managePaymentsBinding.includePayment.etState.text = Editable.Factory().newEditable("")
        fullScreenLoader.hide()
        // A null exception only clears the fields and hides the loader, with no dialog.
        if(exception!=null){
            singleActionDialogCard.show(
                title = exception.title,
                description = exception.userMessage,
            )
        }
    }
    /**
     * Unlike showIfscError, this leaves the form fields untouched.
     */
    override fun showPaymentError(exception: ApiException2?) {
        fullScreenLoader.hide()
        if(exception!=null){
            singleActionDialogCard.show(
                title = exception.title,
                description = exception.userMessage,
            )
        }
    }

    override fun showLoading() {
        // Guarded because this can run before or without the form binding.
        if (::managePaymentsBinding.isInitialized) {
            hideKeyboard(managePaymentsBinding.includePayment.etIfscCode)
        }
        fullScreenLoader.show()
    }

    /**
     * An enabled state alone is not enough for the active button style: etAccNum must also equal
     * etAccNumMask. For example, "1234" against "1243" keeps the disabled style even when enabled
     * is true.
     */
    override fun setEnabled(enabled: Boolean) {
        if(enabled){
            if(managePaymentsBinding.includePayment.etAccNum.text.toString()==managePaymentsBinding.includePayment.etAccNumMask.text.toString()){
                applyLessRoundedButton(managePaymentsBinding.includePayment.btnAddAccount)
            }
            else{
                applyDisabledRoundedButton(managePaymentsBinding.includePayment.btnAddAccount)
            }

        }
        else{
            applyDisabledRoundedButton(managePaymentsBinding.includePayment.btnAddAccount)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 8 must match the one used in navigateToSuccess. An OK result from there is
        // passed back to this activity's own caller.
        if(requestCode==8 && resultCode==RESULT_OK){
            setResult(RESULT_OK)
            finish()
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow closes this screen without setting a result.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Only form mode has an input whose keyboard needs hiding.
        if (::managePaymentsBinding.isInitialized) {
            hideKeyboard(managePaymentsBinding.includePayment.etAccNumMask)
        }
    }

    override fun hideLoading() {
        fullScreenLoader.hide()
    }

    override fun navigateToSuccess() {
        // The loader is hidden before launching, so it is not left showing when the user returns.
        fullScreenLoader.hide()
        startActivityForResult(Intent(this, SuccessActivity::class.java), 8)
    }
}
