/*
 * Registers a user, who may enter a referral code, while a banner carousel auto-scrolls above the
 * form. onCreate copies the phone number and app version from the intent into the view model and
 * wires the skip and apply buttons to registerUser. It also hands the activity itself to helper
 * listeners and to the state observer. The callback methods handle the outcomes: errors and
 * cancellation hide the loader and show a dialog, while onMessage shows a congratulation overlay
 * and, five seconds later, opens one of two home screens and finishes. binding is assigned first
 * in onCreate because everything else here reads it.
 */
package com.drabetia.onboarding.registration

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsEvent
import app.error.ApiException2 as ApiException
import onboarding.ImageCarouselAdapter
import com.drabetia.common.model.VersionModel
import com.drabetia.prod.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.drabetia.prod.databinding.ActivityUserRegistrationV2Binding
import app.dialog.CongratulationsView
import app.dialog.LoaderView
import app.dialog.SingleActionDialogView
import javax.inject.Inject
import keyboard.KeyboardHeightProvider
import kotlinx.coroutines.delay
import app.intent2.IntentFactory
import app.onboarding.registration.BaseRegistrationActivity
import app.onboarding.registration.LayoutBottomListener
import app.onboarding.registration.ReferralIdSubmittedEvent
import app.onboarding.registration.RegistrationAutoScrollCoroutine
import app.onboarding.registration.RegistrationCallbacks
import app.onboarding.registration.RegistrationTextWatcher
import app.onboarding.registration.ScrollPositionHandler
import app.onboarding.registration.ScrollResetHandler
import app.onboarding.registration.TabPageChangeListener
import app.text.ViewUtils
import app.text.createStyledText

class RegistrationActivity : BaseRegistrationActivity(), RegistrationCallbacks {
    private val viewModel by viewModels<RegistrationViewModel>()
    lateinit var binding: ActivityUserRegistrationV2Binding
    /**
     * Both the carousel adapter and the tab loop take their count from banners.size.
     */
    private var banners = arrayOf(
        R.drawable.img_banner1_congratulations,
        R.drawable.img_banner2_youtube_fantasy,
        R.drawable.img_banner3_choose_league,
        R.drawable.img_banner4_create_team,
        R.drawable.img_banner5_testimonials
    )
    /**
     * Fixed at five to match banners; it is not derived from the array.
     */
    val bannerCount = 5
    var maxCodeLength = 50
    /**
     * Bottom edge of the skip button in window coordinates, set in onCreate or later by
     * LayoutBottomListener; it stays 0 until the button has been laid out.
     */
    var skipButtonBottom = 0
    var pendingIndex = INITIAL_PAGE

    var autoScrollDelayMillis: Long = 2000
    private lateinit var fullScreenLoader: LoaderView
    private lateinit var congratulationsDialog: CongratulationsView
    private lateinit var singleActionDialogCard: SingleActionDialogView

    @Inject
    lateinit var homeFinder: IntentFactory

    companion object {
        private const val INITIAL_PAGE = 0

        /**
         * Changes the button's style, not its visibility: true applies the less-rounded enabled
         * style, false the disabled one. It reads activity.binding, so onCreate must have run
         * first.
         */
        fun setApplyButtonVisible(activity: RegistrationActivity, isVisible: Boolean) {
            with(activity.binding.applyReferralCodeButton) {
                if (isVisible) {
                    ViewUtils.applyLessRoundedButton(this)
                } else {
                    ViewUtils.applyDisabledRoundedButton(this)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUserRegistrationV2Binding.inflate(
            layoutInflater
        )

        // The view model's version is replaced only when the extra is present; onMessage forwards
        // it to the home screen under the same key.
        intent.getParcelableExtra<VersionModel?>("key_app_config")?.let {
            viewModel.version = it
        }

        fullScreenLoader = LoaderView(
            this,
            ViewUtils.getRootViewGroup(this)
        )

        congratulationsDialog = CongratulationsView(
            this,
            ViewUtils.getRootViewGroup(this)
        )

        singleActionDialogCard = SingleActionDialogView(this)

        val root = binding.root
        setContentView(root)

        // Back presses are swallowed on this screen
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })

        val phoneNumber = intent.getStringExtra("key_phone") ?: ""
        // A missing extra becomes empty, so both cases show the invalid-phone dialog with a no-op
        // button and leave mobileNumber as the view model already has it; the screen stays open.
        if (phoneNumber.isEmpty()) {
            singleActionDialogCard.show(
                title = getString(R.string.invalid_phone_title),
                description = getString(R.string.invalid_phone_desc),
                buttonOnClick = {}
            )
        } else {
            viewModel.mobileNumber = phoneNumber
        }

        binding.editUsedReferralCode.addTextChangedListener(RegistrationTextWatcher(this))

        // Skipping registers without a referral code (the skip case of the R8-merged ClickRouterA).
        binding.skipButton.setOnClickListener {
            viewModel.analyticsGateway.trackScreen(AnalyticsEvent.ReferralIdSkipped.name)
            fullScreenLoader.show()
            viewModel.registerUser(null)
        }

        // The loader stays up until onResult, onCancel or onSuccessfulRegistration hides it.
        // The apply case of the R8-merged ClickRouter: a blank code asks for one; a code is sent
        // trimmed and reported.
        binding.applyReferralCodeButton.setOnClickListener {
            // Trimming makes a whitespace-only entry count as blank and sends "  AB12 " as "AB12".
            val referralCode = binding.editUsedReferralCode.text.toString().trim()
            if (referralCode.isNotEmpty()) {
                fullScreenLoader.show()
                viewModel.registerUser(referralCode)
                viewModel.analyticsGateway.trackEvent(ReferralIdSubmittedEvent(referralCode))
            } else {
                ViewUtils.showToast(this, getString(R.string.referral_code_missing))
            }
        }

        viewModel.state.observe(this, RegistrationStateObserver(this))

        // The string is split at its asterisk and the styled amount is inserted between the
        // halves: "Earn * on signup" becomes "Earn ", the amount, then " on signup". It needs at
        // least one asterisk or descriptionText[1] throws, and any text after a second asterisk is
        // dropped.
        val descriptionText = getString(R.string.referral_subtext).split("*")
        binding.tvHeading2.text = TextUtils.concat(
            descriptionText[0],
            createStyledText(
                value = getString(R.string._10_rupees),
                colour = ContextCompat.getColor(this, R.color._darkest_grey),
                typeface = ResourcesCompat.getFont(this, R.font.poppins_medium)!!
            ),
            descriptionText[1]
        )

        binding.viewPagerLogin.adapter = ImageCarouselAdapter(banners.size, banners)
        // Adding tabs for the carousel viewpager
        repeat(banners.size) {
            val tab: TabLayout.Tab = binding.tabLayout.newTab()
            binding.tabLayout.addTab(tab)
        }
        // With autoRefresh true the mediator rebuilds one tab per adapter item whenever the
        // adapter changes; the empty configure lambda leaves each tab without text or icon.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPagerLogin,
            true,
            { _, _ -> }
        ).attach()
        binding.viewPagerLogin.registerOnPageChangeCallback(TabPageChangeListener(binding))

        KeyboardHeightProvider(
            binding.clParent,
            onKeyboardShown = ScrollPositionHandler(this),
            onKeyboardHidden = ScrollResetHandler(this)
        )

        // The auto-scroll runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        this.lifecycleScope.launchWhenCreated {
            RegistrationAutoScrollCoroutine(activity = this@RegistrationActivity).scrollNext()
        }

        with(binding.skipButton) {
            // In onCreate the button has normally not been laid out yet, so the listener branch
            // usually records skipButtonBottom; the direct read covers a button that is already
            // measured and positioned.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                val rect = Rect()
                getGlobalVisibleRect(rect)
                skipButtonBottom = rect.bottom
            } else {
                addOnLayoutChangeListener(LayoutBottomListener(this@RegistrationActivity))
            }
        }
    }

    /**
     * Takes down the loader, then shows the dialog with its default content.
     */
    override fun onCancel() {
        fullScreenLoader.hide()
        singleActionDialogCard.show()
    }

    override fun onResult(exception: ApiException?) {
        // errorCode is compared as the string "400". Only that code is tracked as a wrong referral
        // code, while every non-null exception still gets the error dialog below.
        if (exception != null && exception.errorCode == "400") {
            viewModel.analyticsGateway.trackScreen("WrongReferralCodeEntered")
        }
        fullScreenLoader.hide()
        // A null exception still shows the default dialog, so onResult always ends with a dialog
        // on screen.
        if (exception != null) {
            singleActionDialogCard.show(
                title = exception.title,
                description = exception.userMessage
            )
        } else singleActionDialogCard.show()
    }

    override fun onMessage(promoBalance: String) {
        // launchWhenStarted pauses the block while the activity is below STARTED. If the user
        // leaves during the delay, the navigation waits until the activity is started again.
        lifecycleScope.launchWhenStarted {
            ViewUtils.hideKeyboard(binding.editUsedReferralCode)
            fullScreenLoader.hide()

            // isAnimating keeps a later call from re-showing and re-texting the overlay once it is
            // up.
            if (!congratulationsDialog.isAnimating) {
                val layout = congratulationsDialog.binding.root
                ViewUtils.show(
                    view = layout
                )

                congratulationsDialog.isAnimating = true
                congratulationsDialog.binding.messageText.text =
                    congratulationsDialog.resources.getString(R.string.congratulations_amount, promoBalance)
            }

            // Keeps the congratulation overlay on screen for five seconds before leaving.
            delay(5000)

            // isNavToNewHome picks the primary or the secondary home intent; both carry the same
            // version extra.
            if (viewModel.user.isNavToNewHome()) {
                val intent = homeFinder.buildPrimaryIntent(this@RegistrationActivity)
                intent.putExtra("key_app_config", viewModel.version)
                startActivity(intent)
            } else {
                val intent = homeFinder.buildSecondaryIntent(this@RegistrationActivity)
                intent.putExtra("key_app_config", viewModel.version)
                startActivity(intent)
            }
            // finish removes this screen, so pressing back from home does not return to
            // registration.
            finish()
        }
    }
}
