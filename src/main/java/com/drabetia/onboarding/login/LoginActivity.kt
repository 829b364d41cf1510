/*
 * Runs a two-step phone login: a mobile-number form sends an OTP through LoginViewModel, and a
 * six-box code form then verifies it. The code can be typed by hand or filled from an SMS picked
 * up by the SMS Retriever receiver. Clicks and text watchers call the view model, whose state goes
 * to LoginStateObserver, which is given this activity; the LoginEvents overrides then hide the
 * loader, switch layouts, start the resend timer, show dialogs or navigate on. The typed code is
 * kept in otpInput as six characters, one per box, and the verify button is enabled only when all
 * six are digits. A banner pager also rotates while the screen is started.
 */
package com.drabetia.onboarding.login

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope

import analytics.AnalyticsEvent
import onboarding.ImageCarouselAdapter
import com.drabetia.common.model.VersionModel
import com.drabetia.onboarding.registration.RegistrationActivity
import com.drabetia.onboarding.util.MySMSBroadcastReceiver
import com.drabetia.prod.R
import com.drabetia.prod.databinding.ActivityOtpLoginV2Binding
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.tabs.TabLayoutMediator
import app.error.ApiException2
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.delay
import app.login.BaseLoginActivity
import app.onboarding.login.LoginEvents
import app.onboarding.login.ScrollOffsetUpdater
import app.onboarding.login.ScrollResetter
import app.onboarding.login.TabSyncPageCallback
import app.intent2.IntentFactory
import app.text.applyDisabledRoundedButton
import app.text.applyLessRoundedButton as applyRoundedButton
import app.text.createStyledText
import app.text.createTypefaceText
import app.text.ViewUtils.getRootViewGroup
import app.text.hide
import app.text.hideKeyboard
import app.text.show
import keyboard.KeyboardHeightProvider as BottomVisibilityListener
import app.dialog.LoaderView
import app.dialog.SingleActionDialogView

class LoginActivity : BaseLoginActivity(), LoginEvents {

    @Inject lateinit var homeFinder: IntentFactory

    lateinit var binding: ActivityOtpLoginV2Binding
    private lateinit var singleActionDialogCard: SingleActionDialogView
    lateinit var fullScreenLoader: LoaderView
    var loginButtonBottom: Int = 0
    var otpFieldCount: Int = 0
    /**
     * The running resend countdown, or null when none runs; cancelResendTimer cancels it and
     * clears it back to null.
     */
    private var resendTimer: CountDownTimer? = null
    /**
     * Holds the first six characters of the last code delivered by the SMS receiver.
     */
    private var receivedOtp: String? = null
    private lateinit var smsReceiver: MySMSBroadcastReceiver
    private var typeface: Typeface? = null
    /**
     * Always six characters, one slot per OTP box in order; each box's watcher overwrites its own
     * slot, and 'x' marks a box that is empty or not yet typed.
     */
    var otpInput = "xxxxxx"
    /**
     * Set from the trimmed field text when login is clicked, and reused by the resend click so a
     * resend goes to the same number even if the field changes later.
     */
    var mobileNumber = ""

    /**
     * Compared against the request code in onActivityResult; a result with any other code is
     * ignored.
     */
    private val smsRequestCode = 2
    val viewModel: LoginViewModel by viewModels()
    private val referralToggleListener = ReferralToggleListener(this, 1)
    /**
     * With Delegates.notNull, reading darkGrey or fiord before onCreate assigns them throws
     * IllegalStateException, so the referral listener and text builders must run only after
     * onCreate.
     */
    private var darkGrey: Int by Delegates.notNull()
    private var fiord: Int by Delegates.notNull()

    private val bannerImages = arrayOf(
        R.drawable.img_banner1_congratulations,
        R.drawable.img_banner2_youtube_fantasy,
        R.drawable.img_banner3_choose_league,
        R.drawable.img_banner4_create_team,
        R.drawable.img_banner5_testimonials
    )

    /**
     * Used as the modulus for banner rotation, so it must equal bannerImages.size; both are 5
     * here.
     */
    val bannerCount = 5
    var otpLength = 50
    /**
     * Milliseconds between automatic banner page changes in the loop started in onCreate.
     */
    var retryDelayMillis = 3000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpLoginV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back on the mobile-number step closes the activity; on the OTP step it starts the
        // activity's own intent again with a fade instead of finishing.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.enterMobileLayout.root.visibility == View.VISIBLE) {
                    finish()
                } else {
                    startActivity(intent)
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
            }
        })
        // The same "key_app_config" extra is passed on to registration and to both home intents,
        // so it travels through the whole login flow.
        intent.getParcelableExtra<VersionModel>("key_app_config")?.let {
            viewModel.appVersion = it
        }

        // ✅ Initialize utilities
        darkGrey = ContextCompat.getColor(this, R.color.pale_sky)
        fiord = ContextCompat.getColor(this, R.color.fiord)
        typeface = ResourcesCompat.getFont(this, R.font.poppins_medium)
        fullScreenLoader = LoaderView(this, getRootViewGroup(this))
        singleActionDialogCard = SingleActionDialogView(this)
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Starts SMS Retriever listening; matching messages are then delivered as
        // SMS_RETRIEVED_ACTION broadcasts to the receiver registered below.
        val client = SmsRetriever.getClient(this)
        val task = client.startSmsRetriever()
        task.addOnSuccessListener { }
        task.addOnFailureListener { }

        // ✅ Start OTP detection
        MySMSBroadcastReceiver().also { receiver ->
            smsReceiver = receiver
            // Kept in smsReceiver so onDestroy can unregister the same instance.
            registerReceiver(receiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION))
            receiver.listener = object : MySMSBroadcastReceiver.OtpListener {

                override fun onOTPReceived(partialCode: String) {
                    // ✅ Extract FIRST 6 digits immediately
                    receivedOtp = partialCode.substring(0, 6)
                    Log.d(LoginActivity::class.simpleName, "onOTPReceived")

                    receivedOtp?.let { otp ->
                        binding.verifyOtpLayout.apply {
                            // Each setText fires that box's OtpTextWatcher, so otpInput and the
                            // verify button state are updated as if the digits were typed.
                            otpValue1.setText(otp[0].toString())
                            otpValue2.setText(otp[1].toString())
                            otpValue3.setText(otp[2].toString())
                            otpValue4.setText(otp[3].toString())
                            otpValue5.setText(otp[4].toString())
                            otpValue6.setText(otp[5].toString())
                        }
                        // Verification starts at once with the SMS code, without waiting for a
                        // click on the verify button.
                        verifyOtp(otp)
                    }
                }

                override fun onTimeout() {
                    // Timeout path
                }
            }
        }

        // The login button starts disabled; updateLoginButtonState enables it once the number and
        // the age checkbox are valid.
        binding.enterMobileLayout.loginButton.applyDisabledRoundedButton()
        // The click bodies below are the login cases of the shared R8-merged listeners
        // (ActionClickListener default, DispatchClickListener 4, ClickRouterA 5), written back as lambdas.
        binding.enterMobileLayout.loginButton.setOnClickListener {
            viewModel.analyticsGateway.trackScreen(AnalyticsEvent.LoginButtonClicked.name)
            binding.verifyOtpLayout.otpValue6.hideKeyboard()
            fullScreenLoader.show()
            // The number is trimmed and stored before sendOtp so the resend path and the OTP
            // heading use the same value.
            mobileNumber = binding.enterMobileLayout.mobileNumberEditText.text.toString().trim()
            viewModel.sendOtp(mobileNumber)
            binding.enterMobileLayout.mobileNumberEditText.hideKeyboard()
        }

        binding.verifyOtpLayout.verifyButton.applyDisabledRoundedButton()
        // Verification uses the assembled otpInput, so any box still holding 'x' reaches verifyOtp
        // as that character.
        binding.verifyOtpLayout.verifyButton.setOnClickListener {
            viewModel.analyticsGateway.trackScreen(AnalyticsEvent.VerifyButtonClicked.name)
            binding.verifyOtpLayout.otpValue6.hideKeyboard()
            // An empty OTP gets the fixed failure dialog instead of a verify call.
            if (otpInput.isEmpty()) {
                showOtpFailureDialog()
            } else {
                verifyOtp(otpInput)
            }
            binding.verifyOtpLayout.otpValue6.hideKeyboard()
        }

        // ✅ Set resend OTP click listener
        binding.verifyOtpLayout.resendOtp.setOnClickListener {
            viewModel.analyticsGateway.trackScreen(AnalyticsEvent.ResendOTPClicked.name)
            viewModel.sendOtp(mobileNumber)
            binding.verifyOtpLayout.resendOtp.visibility = View.GONE
            // Cancelling first keeps a single countdown running, so repeated resend clicks cannot
            // stack timers.
            cancelResendTimer()
            startResendTimer()
            binding.verifyOtpLayout.resendTimerTextView.visibility = View.VISIBLE
        }

        // LoginStateObserver receives this activity, and the LoginEvents overrides below are its
        // route back into the UI.
        viewModel.state.observe(this, LoginStateObserver(this))

        binding.verifyOtpLayout.otpValue1.addTextChangedListener(
            OtpTextWatcher(binding.verifyOtpLayout.otpValue1, binding.verifyOtpLayout.otpValue2) {
                // Writes the last character of box 1 into slot 0; with otpInput "xxxxxx" and a
                // typed "4" it becomes "4xxxxx", and an emptied box writes 'x' back.
                val sb = StringBuilder(otpInput)
                sb.setCharAt(0, it.last())
                otpInput = sb.toString()
                verifyOtpUpdate(otpInput)
            })

        binding.verifyOtpLayout.otpValue2.addTextChangedListener(
            OtpTextWatcher(binding.verifyOtpLayout.otpValue2, binding.verifyOtpLayout.otpValue3) {
                val sb = StringBuilder(otpInput)
                sb.setCharAt(1, it.last())
                otpInput = sb.toString()
                verifyOtpUpdate(otpInput)
            })

        binding.verifyOtpLayout.otpValue3.addTextChangedListener(
            OtpTextWatcher(binding.verifyOtpLayout.otpValue3, binding.verifyOtpLayout.otpValue4) {
                val sb = StringBuilder(otpInput)
                sb.setCharAt(2, it.last())
                otpInput = sb.toString()
                verifyOtpUpdate(otpInput)
            })

        binding.verifyOtpLayout.otpValue4.addTextChangedListener(
            OtpTextWatcher(binding.verifyOtpLayout.otpValue4, binding.verifyOtpLayout.otpValue5) {
                val sb = StringBuilder(otpInput)
                sb.setCharAt(3, it.last())
                otpInput = sb.toString()
                verifyOtpUpdate(otpInput)
            })

        binding.verifyOtpLayout.otpValue5.addTextChangedListener(
            OtpTextWatcher(binding.verifyOtpLayout.otpValue5, binding.verifyOtpLayout.otpValue6) {
                val sb = StringBuilder(otpInput)
                sb.setCharAt(4, it.last())
                otpInput = sb.toString()
                verifyOtpUpdate(otpInput)
            })

        binding.verifyOtpLayout.otpValue6.addTextChangedListener(
            OtpTextWatcher(binding.verifyOtpLayout.otpValue6, null) {
                val sb = StringBuilder(otpInput)
                sb.setCharAt(5, it.last())
                otpInput = sb.toString()
                verifyOtpUpdate(otpInput)
            })

        // The first box gets no previous view, so delete in an empty first box is left to the
        // default handling.
        binding.verifyOtpLayout.otpValue1.setOnKeyListener(
            OtpKeyListener(binding.verifyOtpLayout.otpValue1, null)
        )
        binding.verifyOtpLayout.otpValue2.setOnKeyListener(
            OtpKeyListener(binding.verifyOtpLayout.otpValue2, binding.verifyOtpLayout.otpValue1)
        )
        binding.verifyOtpLayout.otpValue3.setOnKeyListener(
            OtpKeyListener(binding.verifyOtpLayout.otpValue3, binding.verifyOtpLayout.otpValue2)
        )
        binding.verifyOtpLayout.otpValue4.setOnKeyListener(
            OtpKeyListener(binding.verifyOtpLayout.otpValue4, binding.verifyOtpLayout.otpValue3)
        )
        binding.verifyOtpLayout.otpValue5.setOnKeyListener(
            OtpKeyListener(binding.verifyOtpLayout.otpValue5, binding.verifyOtpLayout.otpValue4)
        )
        binding.verifyOtpLayout.otpValue6.setOnKeyListener(
            OtpKeyListener(binding.verifyOtpLayout.otpValue6, binding.verifyOtpLayout.otpValue5)
        )

        binding.enterMobileLayout.mobileNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit of the number re-checks the login button and, once the number is valid,
            // also hides the keyboard.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    updateLoginButtonState(true)
                }
            }
        })

        // Builds the referral line as a semi-bold "+" prefix, the bonus text, and the amount
        // styled in fiord with the medium font.
        binding.enterMobileLayout.tvReferral.text = TextUtils.concat(
            createTypefaceText(
                getString(R.string._plus) + " ",
                ResourcesCompat.getFont(this, R.font.poppins_semi_bold)
            ),
            getString(R.string.referral_bonus), createStyledText(
                getString(R.string._10_rupees),
                fiord,
                typeface
            )
        )
        // Checking or unchecking the age box re-checks the login button and rebuilds the referral
        // text.
        binding.enterMobileLayout.checkboxAgeConfirm.setOnCheckedChangeListener(referralToggleListener)
        binding.viewPagerLogin.adapter = ImageCarouselAdapter(
            itemCount = bannerImages.size,
            pageImages = bannerImages
        )
        repeat(bannerImages.size) { binding.tabLayout.addTab(binding.tabLayout.newTab()) }
        // The empty configuration lambda gives each tab no text or icon; the mediator keeps tab
        // selection and pager position linked.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPagerLogin,
            true
        ) { _, _ -> }.attach()

        binding.viewPagerLogin.registerOnPageChangeCallback(TabSyncPageCallback(binding))

        // The instance is not stored; it is built only for what its constructor sets up on
        // clParent, with two callbacks that each receive this activity.
        BottomVisibilityListener(
            binding.clParent,
            ScrollOffsetUpdater(this), ScrollResetter(this)
        )
        // Records the login button's bottom now, or after its first layout if it has not been laid
        // out yet.
        captureLoginButtonBottom()
        // Rotates the banner pager while the screen is started
        lifecycleScope.launchWhenStarted {
            while (true) {
                delay(retryDelayMillis)
                // Advances one page every retryDelayMillis and wraps: from page 4 with bannerCount
                // 5, (4 + 1) % 5 gives page 0; launchWhenStarted suspends the loop while the
                // activity is not started.
                binding.viewPagerLogin.currentItem =
                    (binding.viewPagerLogin.currentItem + 1) % bannerCount
            }
        }
        // The view model's location step is called only when fine location is not yet granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            viewModel.collectLocationAfterPermission(this)
        }
        binding.enterMobileLayout.mobileNumberEditText.requestFocus()
    }

    /**
     * The timer is cancelled and the SMS receiver unregistered on destroy, so no tick, finish or
     * received code touches the binding after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelResendTimer()
        unregisterReceiver(smsReceiver)
    }

    /**
     * Resets the screen to the mobile-number step and re-measures the login button, since the OTP
     * step may have been showing.
     */
    override fun onNewIntent(mIntent: Intent) {
        super.onNewIntent(mIntent)
        binding.enterMobileLayout.root.show()
        binding.verifyOtpLayout.root.hide()
        captureLoginButtonBottom()
    }

    /**
     * getGlobalVisibleRect gives a usable rectangle only after layout, so an unlaid button defers
     * the read to its next layout pass.
     */
    private fun captureLoginButtonBottom() {
        val loginButton = binding.enterMobileLayout.loginButton
        if (ViewCompat.isLaidOut(loginButton) && !loginButton.isLayoutRequested) {
            val rect = Rect()
            loginButton.getGlobalVisibleRect(rect)
            loginButtonBottom = rect.bottom
        } else {
            loginButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself first, so it records the bottom once and does
                    // not run on later layouts.
                    v.removeOnLayoutChangeListener(this)
                    val rect = Rect()
                    v.getGlobalVisibleRect(rect)
                    loginButtonBottom = rect.bottom
                }
            })
        }
    }

    /**
     * hideKeyboard is true from the number watcher and false from the checkbox listener, so
     * toggling the checkbox never closes the keyboard.
     */
    private fun updateLoginButtonState(hideKeyboard: Boolean) {
        val enteredMobileNumber = binding.enterMobileLayout.mobileNumberEditText.text.toString()
        // Only a non-blank, exactly ten-character number can enable login; "98765" or eleven
        // characters keep it disabled, and ten characters still need the age checkbox checked.
        if (enteredMobileNumber.isBlank() || enteredMobileNumber.length != 10) {
            binding.enterMobileLayout.loginButton.applyDisabledRoundedButton()
        } else {
            if (hideKeyboard) {
                binding.enterMobileLayout.mobileNumberEditText.hideKeyboard()
            }
            if (!binding.enterMobileLayout.checkboxAgeConfirm.isChecked) {
                binding.enterMobileLayout.loginButton.applyDisabledRoundedButton()
            } else {
                binding.enterMobileLayout.loginButton.applyRoundedButton()
            }
        }
    }

    /**
     * Holds the activity and reads its binding, fiord and typeface when the checkbox changes, so
     * it works only after onCreate has set them.
     */
    private class ReferralToggleListener(
        private val activity: LoginActivity, private val page: Int
    ) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            activity.updateLoginButtonState(false)
            val formBinding = activity.binding.enterMobileLayout
            val layout = formBinding.tvReferral
            // Checked: semi-bold "+ ", bonus text, a space, then the styled amount; unchecked
            // rebuilds the same line without the "+ " prefix.
            if (isChecked) {
                val text = "+ "
                layout.text = createTypefaceText(
                    text,
                    ResourcesCompat.getFont(activity, R.font.poppins_semi_bold)
                )
                val text2 = activity.resources.getString(R.string.referral_bonus)
                val builder = SpannableStringBuilder(text2)
                layout.append(builder.append(" "))
                val text3 = activity.getString(R.string._10_rupees)
                val shaderFactory = activity.typeface
                layout.append(createStyledText(text3, activity.fiord, shaderFactory))
            } else {
                val text2 = activity.resources.getString(R.string.referral_bonus)
                val builder = SpannableStringBuilder(text2)
                layout.text = builder.append(" ")
                val text3 = activity.getString(R.string._10_rupees)
                val shaderFactory = activity.typeface
                layout.append(createStyledText(text3, activity.fiord, shaderFactory))
            }
        }
    }

    /**
     * Moves focus forward once a box holds exactly one character and reports the box's text, or
     * "x" when empty, to the slot-writing callback.
     */
    inner class OtpTextWatcher(
        private var currentView: View,
        private var nextView: View?,
        private var onOtpChanged: (String) -> Unit
    ) : TextWatcher {

        override fun afterTextChanged(s: Editable) {
            val text = s.toString()
            // Boxes 1 to 5 advance focus only at a length of exactly one, so a box holding two
            // characters keeps focus.
            when (currentView.id) {
                R.id.otp_value_1 -> {
                    if (text.length == 1) {
                        nextView?.requestFocus()
                    }
                }

                R.id.otp_value_2 -> {
                    if (text.length == 1) {
                        nextView?.requestFocus()
                    }
                }

                R.id.otp_value_3 -> {
                    if (text.length == 1) {
                        nextView?.requestFocus()
                    }
                }

                R.id.otp_value_4 -> {
                    if (text.length == 1) {
                        nextView?.requestFocus()
                    }
                }

                R.id.otp_value_5 -> {
                    if (text.length == 1) {
                        nextView?.requestFocus()
                    }
                }

                R.id.otp_value_6 -> {
                    // do nothing
                }
            }
            // An emptied box reports "x", so its slot in otpInput returns to the placeholder and
            // the verify button turns disabled again.
            if (text.isEmpty()) {
                onOtpChanged.invoke("x")
            } else {
                onOtpChanged.invoke(text)
            }
        }

        override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}

        override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
    }

    /**
     * Gives delete its step-back behaviour: delete in an empty box clears the box before it and
     * moves focus there.
     */
    inner class OtpKeyListener(
        private val currentView: EditText,
        private val previousView: EditText?
    ) : View.OnKeyListener {
        override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
            if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                // Only key-down of delete counts, and box 1 is excluded; returning true consumes
                // the event so the default delete does not also run.
                if (currentView.id != R.id.otp_value_1 && currentView.text.isEmpty()) {
                    // setText(null) fires the previous box's watcher, which writes 'x' into that
                    // box's slot of otpInput.
                    previousView?.setText(null)
                    previousView?.requestFocus()
                    return true
                }
            }
            return false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == smsRequestCode && resultCode == Activity.RESULT_OK) {
            val credential = data!!.getParcelableExtra<Credential?>(Credential.EXTRA_KEY)
        }
    }

    /**
     * Shows the loader before calling the view model; the verify-result callbacks hide it again.
     */
    fun verifyOtp(otpInput: String) {
        fullScreenLoader.show()
        viewModel.verifyOtp(otpInput)
    }

    /**
     * Fixed title and description from resources, used for an empty code, a 400 verify error or a
     * verify error with no exception.
     */
    private fun showOtpFailureDialog() {
        singleActionDialogCard.show(
            title = getString(R.string.otp_verification_failed_title),
            description = getString(R.string.otp_verification_failed_desc)
        )

    }

    /**
     * Counts down 30 seconds in one-second ticks, and the resend link stays unclickable until the
     * count finishes.
     */
    fun startResendTimer() {
        binding.verifyOtpLayout.resendOtp.isClickable = false
        resendTimer = object : CountDownTimer(30000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds, rounded down: 29,400 ms remaining shows as 29.
                val secondsRemaining = millisUntilFinished / 1000
                binding.verifyOtpLayout.resendTimerTextView.text = String.format(
                    resources.getString(R.string.timer_string), secondsRemaining
                )
            }

            // On finish the timer is cleared and the resend link is made clickable and shown
            // again, with the countdown text hidden.
            override fun onFinish() {
                cancelResendTimer()
                binding.verifyOtpLayout.resendOtp.isClickable = true
                binding.verifyOtpLayout.resendOtp.visibility = View.VISIBLE
                binding.verifyOtpLayout.resendTimerTextView.visibility = View.GONE
            }
        }.start()
    }

    fun cancelResendTimer() {
        resendTimer?.cancel()
        resendTimer = null
    }

    /**
     * Decides the verify button state from the six-slot otpInput after every box change.
     */
    private fun verifyOtpUpdate(otpText: String) {
        val cleanOtp = otpText.replace("-", "")
        // Needs exactly six characters and all digits: "123456" enables verify and hides the
        // keyboard, while "12x456" stays disabled because 'x' is not a digit.
        val isNumericOnly = cleanOtp.all { it in '0'..'9' } && otpText.length == 6
        if (isNumericOnly) {
            binding.verifyOtpLayout.otpValue6.hideKeyboard()
            binding.verifyOtpLayout.verifyButton.applyRoundedButton()
        } else {
            binding.verifyOtpLayout.verifyButton.applyDisabledRoundedButton()
        }
    }

    /**
     * Hides the loader and shows the dialog card with no title or description arguments.
     */
    override fun showLoading() {
        fullScreenLoader.hide()
        singleActionDialogCard.show()
    }

    /**
     * Opens registration with the phone number and the app config, then finishes this activity so
     * back does not return to login.
     */
    override fun showMessage(phone: String) {
        fullScreenLoader.hide()
        startActivity(
            Intent(this, RegistrationActivity::class.java).apply {
                putExtra("key_phone", phone)
                putExtra("key_app_config", viewModel.appVersion)
            })
        finish()
    }

    /**
     * With an exception, its title and user message are shown; without one, only the fixed
     * OTP-generation-failed title is shown.
     */
    override fun showError(e: ApiException2?) {
        fullScreenLoader.hide()
        if (e != null) {
            singleActionDialogCard.show(
                title = e.title,
                description = e.userMessage
            )
        } else {
            singleActionDialogCard.show(
                title = getString(R.string.otp_generation_failed_title)
            )

        }
    }

    /**
     * Hides the loader and shows the fixed invalid-phone dialog from resources.
     */
    override fun onResendOtp() {
        fullScreenLoader.hide()
        singleActionDialogCard.show(
            title = getString(R.string.invalid_phone_title),
            description = getString(R.string.invalid_phone_desc)
        )

    }

    /**
     * Hides the loader and shows the dialog card with no title or description arguments.
     */
    override fun onOtpSent() {
        fullScreenLoader.hide()
        singleActionDialogCard.show()
    }

    /**
     * Switches to the OTP step: logs the screen, hides the loader, swaps layouts, disables verify
     * and starts the resend countdown.
     */
    override fun hideLoading() {
        viewModel.analyticsGateway.trackScreen(AnalyticsEvent.OTPScreenLoaded.name)
        fullScreenLoader.hide()
        binding.enterMobileLayout.root.visibility = View.GONE
        binding.verifyOtpLayout.root.visibility = View.VISIBLE
        binding.verifyOtpLayout.verifyButton.applyDisabledRoundedButton()
        startResendTimer()
        val verifyOtpButton = binding.verifyOtpLayout.verifyButton
        // As in captureLoginButtonBottom, but for the verify button, so loginButtonBottom then
        // holds the bottom of the button on the OTP step.
        if (ViewCompat.isLaidOut(verifyOtpButton) && !verifyOtpButton.isLayoutRequested) {
            val rect = Rect()
            verifyOtpButton.getGlobalVisibleRect(rect)
            loginButtonBottom = rect.bottom
        } else {
            verifyOtpButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    val rect = Rect()
                    v.getGlobalVisibleRect(rect)
                    loginButtonBottom = rect.bottom
                }
            })
        }
        // The heading shows the SMS prompt followed by the country code and the number as it now
        // stands in the field, styled in fiord.
        binding.verifyOtpLayout.tvSignUpHeading.text = TextUtils.concat(
            getString(R.string._please_check_sms), createStyledText(
                getString(R.string._country_code) + binding.enterMobileLayout.mobileNumberEditText.text,
                fiord, typeface
            )
        )
    }

    /**
     * isNavToNewHome picks between the injected factory's primary and secondary home intents; both
     * carry the app config, and this activity finishes afterwards.
     */
    override fun onLoginSuccess() {
        fullScreenLoader.hide()
        if (viewModel.user.isNavToNewHome()) {
            val homeIntent = homeFinder.buildPrimaryIntent(this)
            homeIntent.putExtra("key_app_config", viewModel.appVersion)
            startActivity(homeIntent)
        } else {
            val homeIntent = homeFinder.buildSecondaryIntent(this)
            homeIntent.putExtra("key_app_config", viewModel.appVersion)
            startActivity(homeIntent)
        }
        finish()
    }

    override fun showVerifyError(e: ApiException2?) {
        fullScreenLoader.hide()
        e?.let {
            // Only error code "400" is logged as a wrong OTP and gets the fixed failure dialog;
            // other codes show the server's own title and message.
            if (e.errorCode == "400") {
                viewModel.analyticsGateway.trackScreen(AnalyticsEvent.WrongOTPEntered.name)
                showOtpFailureDialog()
            } else {
                singleActionDialogCard.show(
                    title = e.title,
                    description = e.userMessage
                )
            }
        } ?: run {
            showOtpFailureDialog()
        }
    }

    /**
     * Analytics events queued on the gateway are flushed each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        viewModel.analyticsGateway.flush()
    }
}
