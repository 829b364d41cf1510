/*
 * Shows a KYC details screen where the user enters a PAN and a date of birth, or sees details
 * already on record. onCreate inflates the binding and sets up the toolbar, the disclaimer
 * styling, the date picker and the field watchers. It then observes the view-model's kycState
 * through an observer that is handed this activity as its KycDetailsView. The show callbacks drive
 * the full-screen loader, the error dialog and the read-only details card. A verification result
 * launches SuccessActivity through activityResultLauncher, and an OK result from it locks the
 * fields, returns RESULT_OK and closes this screen.
 */
package com.drabetia.payments.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.binding.HomeToolbarBinding
import com.drabetia.common.ui.SuccessActivity
import com.drabetia.payments.ui.model.KYCDetailsResponse
import com.drabetia.payments.ui.viewmodel.KycVerificationViewModel
import com.drabetia.prod.R
import com.drabetia.prod.databinding.KycDetailsBinding
import app.dialog.LoaderView
import app.dialog.SingleActionDialogView
import app.error.ApiException2 as ApiError
import app.text.applyDisabledRoundedButton
import app.text.applyLessRoundedButton
import app.text.getRootViewGroup
import android.app.DatePickerDialog
import app.payments.inject.DateSetListener
import app.payments.inject.KycDetailsHiltBase
import app.payments.inject.KycNameWatcher
import app.payments.inject.KycTextWatcher
import app.payments.KycDetailsView
import app.payments.WithdrawViewStateObserver
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.payments.inject.KycPromptContent
import app.text.ViewUtils
import app.common.TypefaceSpan as CustomTypefaceSpan
import app.payments3.KycStatusVerified
import app.wallet.KycVerificationResponse
import java.util.Calendar

class KYCDetailsActivity : KycDetailsHiltBase(), KycDetailsView {

    lateinit var binding: KycDetailsBinding
    private lateinit var toolbarBinding: HomeToolbarBinding

    private lateinit var singleActionDialogCard: SingleActionDialogView
    private lateinit var fullScreenLoader: LoaderView

    private var typeface: Typeface? = null

    /**
     * This is a public JVM field that starts at the current time. Each date-picker dialog opens on
     * the year, month and day it holds at the moment the date field is clicked.
     */
    @JvmField
    val calendar: Calendar = Calendar.getInstance()

    private val kycVerificationViewModel by viewModels<KycVerificationViewModel>()

    /**
     * The launcher is registered as a property initializer because registerForActivityResult must
     * be called before the activity reaches STARTED. Only RESULT_OK from SuccessActivity is acted
     * on, and any other result leaves this screen open.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                binding.verifyButton.visibility = View.GONE
                disableView(binding.editPan)

                disableView(binding.editDob)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    companion object {
        const val DEFAULT_STATE = 0

        // Define a function to update the button state
        fun updateVerifyButtonState(activity: KYCDetailsActivity) {
            // The verify button gets the active rounded style only when both the PAN text and the
            // date-of-birth text are non-blank. Whitespace-only text counts as empty, so "  " in
            // either field keeps the disabled style.
            val isPanNumberFilled =
                !activity.binding.editPan.text.isNullOrBlank()
            val isDobFilled =
                !activity.binding.editDob.text.isNullOrBlank()

            if (isPanNumberFilled && isDobFilled) {
                applyLessRoundedButton(activity.binding.verifyButton)
            } else {
                applyDisabledRoundedButton(activity.binding.verifyButton)
            }
        }
    }

    /**
     * The view is cast to EditText, so passing any other view type throws ClassCastException.
     * Clearing enabled, clickable and focusable together stops typing, and it also stops the date
     * field's click listener from opening the picker.
     */
    fun disableView(view: View) {
        (view as EditText).apply {
            this.isEnabled = false
            isClickable = false
            isFocusable = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KycDetailsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // The toolbar is bound from the same root, so the layout must contain the home-toolbar
        // views. The casts below assume those views are a Toolbar and a TextView.
        toolbarBinding = HomeToolbarBinding.bind(binding.root)
        setSupportActionBar(toolbarBinding.toolbarHome as androidx.appcompat.widget.Toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.arrow_back)
        }
        (toolbarBinding.tvTitleLabel as android.widget.TextView).text = getString(R.string._kyc_details)
        typeface = ResourcesCompat.getFont(this, R.font.poppins_medium)

        // editPan ends up with two watchers: this one and the input-type watcher added further
        // down. Both run on every edit.
        binding.editPan.addTextChangedListener(KycNameWatcher(this))
        binding.editDob.addTextChangedListener(KycTextWatcher(this))

        singleActionDialogCard = SingleActionDialogView(this)
        fullScreenLoader = LoaderView(this, getRootViewGroup())

        getViewModel().kycState.observe(this, WithdrawViewStateObserver(this))

        val disclaimer = getString(R.string._disclaimer)
        val spannableString = SpannableStringBuilder(disclaimer)

        // The span offsets are fixed character positions, so the disclaimer string must be at
        // least 26 characters long or setSpan throws. Because the end offsets are exclusive,
        // characters 9, 12 and 25 fall between the ranges and stay unstyled.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color)),
            0,
            9,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The medium font covers the same two main-colour ranges, 0 to 9 and 13 to 25. The !!
        // throws if getFont returned null.
        spannableString.setSpan(
            CustomTypefaceSpan(typeface!!),
            0,
            9,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.fiord)),
            10,
            12,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color)),
            13,
            25,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            CustomTypefaceSpan(typeface!!),
            13,
            25,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.fiord)),
            26,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDisclaimer.text = spannableString

        // One listener instance is shared by every dialog that the date field opens.
        val dateSetListener = DateSetListener(this, 0)

        // MultiClickListener's KYC date case (kind 2): the picker opens on the stored date and
        // allows today minus 100 years to today minus 18 years.
        binding.editDob.setOnClickListener {
            // A new dialog is built on each click, so the starting date and both age limits are
            // read at click time rather than when the screen was created.
            val datePickerDialog = DatePickerDialog(
                this, dateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.datePicker.maxDate = ViewUtils.subtractEighteenYears(Calendar.getInstance()).timeInMillis
            datePickerDialog.datePicker.minDate = ViewUtils.subtractHundredYears(Calendar.getInstance()).timeInMillis
            datePickerDialog.show()
        }

        binding.editPan.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {

                    s?.let {
                        // The keyboard switches by text length: from 5 to 8 characters the field
                        // takes numbers, and at any other length it takes capitalised text. For
                        // example, typing the fifth character brings up a numeric keyboard, and
                        // typing the ninth brings back text.
                        if (it.length in 5..8) {
                            binding.editPan.inputType = InputType.TYPE_CLASS_NUMBER
                        } else {
                            binding.editPan.inputType =
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS // Switching back to text input
                        }
                    }
                }
            })
        }

        // ClickRouter's KYC case (kind 3): the confirm prompt is composed into composeView.
        binding.verifyButton.setOnClickListener {
            ViewUtils.hideKeyboard(binding.editDob)
            getViewModel().setDatePickerVisible(true)
            // Setting the composition strategy before setContent ties the prompt's composition to
            // the view tree's lifecycle. Each click calls setContent again, which replaces the
            // previous prompt.
            binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            binding.composeView.setContent { KycPromptContent() }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow closes the screen and reports the event as consumed. Other
            // items fall through to the default handling.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showKycDetails(kycDetailsResponse: KYCDetailsResponse) {
        // The loader is hidden first so that the early returns below also clear it.
        getFullScreenLoader().hide()

        // The status string is compared with the VERIFIED constant ignoring letter case.
        val isVerified = KycStatusVerified.VERIFIED.status.equals(
            kycDetailsResponse.status,
            true
        )

        // Nothing to show while unverified and without a PAN
        if (!isVerified && kycDetailsResponse.pan.isNullOrBlank()) return

        if (!isVerified && kycDetailsResponse.pan.isNullOrEmpty()) {
            return
        }
        // An unverified record that gets this far has a PAN, so the manual-review note is shown. A
        // verified record hides it.
        if (isVerified) {
            binding.tvManualReview.visibility = View.GONE
        } else {
            binding.tvManualReview.visibility = View.VISIBLE
        }

        // From here on the screen is read-only: the verify button is removed, the details card is
        // shown, and both fields are locked after they are filled.
        binding.verifyButton.visibility = View.GONE

        binding.panCardActualContainer.visibility = View.VISIBLE
        // Null fields fall back to fixed placeholder texts, so a verified record with no PAN or
        // date still fills every view.
        binding.editPan.setText(
            kycDetailsResponse.pan ?: "ERROR"
        )
        binding.editDob.setText(
            kycDetailsResponse.kycDob ?: ("01/01/2000")
        )
        binding.panCardNameShow.text = kycDetailsResponse.name ?: ("ERROR")
        binding.panCardNoShow.text = kycDetailsResponse.pan ?: ("AAAAA1111A")
        binding.panCardDOBShow.text = kycDetailsResponse.kycDob ?: ("01/01/2000")

        disableView(binding.editPan)

        disableView(binding.editDob)
    }

    fun getFullScreenLoader() = fullScreenLoader

    fun getViewModel() = kycVerificationViewModel

    override fun showLoading() {
        getFullScreenLoader().show()
    }

    override fun showFailure(error: ApiError?) {
        getFullScreenLoader().hide()
        // A null error only hides the loader and shows no dialog.
        if (error != null) {
            singleActionDialogCard.show(
                title = error.title,
                description = error.userMessage
            )
        }
    }

    override fun showWarning(error: ApiError?) {
        getFullScreenLoader().hide()
        if (error != null) {
            // This works like showFailure, except that pressing the dialog button also finishes
            // the activity.
            singleActionDialogCard.show(
                title = error.title,
                description = error.userMessage,
                buttonOnClick = { finish() }
            )
        }
    }

    override fun showWithdrawResult(kycVerificationResponse: KycVerificationResponse) {
        getFullScreenLoader().hide()
        // TYPE_NULL stops keyboard input on both fields before SuccessActivity starts. Its result
        // is handled by activityResultLauncher.
        binding.editPan.inputType = InputType.TYPE_NULL

        binding.editDob.inputType = InputType.TYPE_NULL
        // show success activity
        val intent = Intent(this, SuccessActivity::class.java)
        activityResultLauncher.launch(intent)
    }
}
