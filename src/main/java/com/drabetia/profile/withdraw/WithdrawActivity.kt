/*
 * Shows the user's withdrawal level and coin balance, builds the withdrawal amount picker and
 * information text from the server's details, and carries out a withdrawal after the user confirms
 * it. Both the details load and the withdrawal go through the view model's two LiveData fields and
 * reach this activity through one shared state observer, which is handed this activity as its
 * view. A successful withdrawal opens a success screen, and its result updates the shown balance.
 * Back presses are ignored while the full-screen loader is visible.
 */
package com.drabetia.profile.withdraw

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.drabetia.common.ui.SuccessActivity
import com.drabetia.prod.R
import com.drabetia.prod.databinding.ActivityWithdrawBinding
import app.dialog.ActionDialogCard
import app.dialog.LoaderView
import app.dialog.SingleActionDialogView
import app.error.ApiException2 as ApiException
import id.wallet.WithdrawDetailResponseBody
import id.wallet.WithdrawcoinResponseBody
import kotlinx.coroutines.launch
import app.text.ViewUtils
import app.withdraw.WithdrawActivityBase
import app.withdraw.WithdrawActivityView
import app.withdraw.WithdrawAmountSelector
import app.withdraw.WithdrawViewStateObserver
import app.withdraw.loadWithdrawDetails
import app.withdraw.submitWithdrawAmount

class WithdrawActivity : WithdrawActivityBase(), WithdrawActivityView {
    private val viewModel: WithdrawViewModel by viewModels()

    // Asks for confirmation before withdrawing the selected amount of coins
    private val onConfirmClickAction: (Int) -> Unit = { coins ->
        val message =
            getString(R.string.are_your_sure, coins / 10)
        val action = getString(R.string.space)
        ActionDialogCard(this).showDialog(
            description = message,
            primarybuttonText = action,
            primarybuttonOnClick = {
                val model = viewModel
                model.viewModelScope.launch {
                    model.submitWithdrawAmount(coins)
                }
            }
        )
    }
    private lateinit var binding: ActivityWithdrawBinding
    private lateinit var singleActionDialogCard: SingleActionDialogView
    private lateinit var fullScreenLoader: LoaderView
    /**
     * Set only by showWithdrawSuccess; the back handler reads it to choose between RESULT_OK and
     * the default result.
     */
    private var withdrawalSucceeded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityWithdrawBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The callback is a field declared below, and it reads fullScreenLoader, which is assigned
        // on the next line before any back press can arrive.
        onBackPressedDispatcher.addCallback(callback)
        fullScreenLoader = LoaderView(this, ViewUtils.getRootViewGroup(this))
        singleActionDialogCard = SingleActionDialogView(this)
        val viewStateObserver = WithdrawViewStateObserver(this)
        // Both LiveData fields feed the same observer, so loading, success and error states from
        // either request end up in this activity's show methods.
        viewModel.detailsState.observe(this@WithdrawActivity, viewStateObserver)
        viewModel.withdrawState.observe(this@WithdrawActivity, viewStateObserver)
        // Called last so that the loader, dialog and observers exist before the details load can
        // post any state.
        init()
    }

    override fun showLoading() {
        fullScreenLoader.show()
    }

    override fun showWithdrawSuccess(withdrawCoinsResponse: WithdrawcoinResponseBody) {
        fullScreenLoader.hide()
        // Once this is set, leaving the screen reports RESULT_OK to the caller.
        withdrawalSucceeded = true
        viewModel.user.setTaskStreakCompleted(true)
        val intent = Intent(this, SuccessActivity::class.java)
            .apply {
                // These two extra keys are the ones onActivityResult reads back.
                putExtra(
                    "response_message",
                    withdrawCoinsResponse.message
                )
                putExtra(
                    "withdraw_balance",
                    withdrawCoinsResponse.withdrawable_balance
                )
            }
        startActivityForResult(
            intent,
            REQUEST_CODE_WITHDRAW
        )
    }

    override fun showWithdrawError(apiException: ApiException?) {
        fullScreenLoader.hide()
        // A null exception only hides the loader and shows no dialog.
        apiException?.let {
            singleActionDialogCard.show(
                title = it.title,
                description = it.userMessage
            )
        }
    }

    override fun showDetailsError(apiException: ApiException?) {
        fullScreenLoader.hide()
        apiException?.let {
            singleActionDialogCard.show(
                title = it.title,
                description = it.userMessage
            )
        }
    }

    override fun showDetails(withdrawalDetailsResponseBody: WithdrawDetailResponseBody) {
        fullScreenLoader.hide()
        binding.clWithdrawContainer.visibility = View.VISIBLE
        // A missing userDetails or field shows as empty text rather than "null".
        binding.tvWithdrawalLevel.text =
            ((withdrawalDetailsResponseBody.userDetails?.withdrawalLevel) ?: "").toString()
        binding.tvWithdrawalCoins.text =
            ((withdrawalDetailsResponseBody.userDetails?.withdrawableBalance) ?: "").toString()

        val radioGroupClickListener = WithdrawAmountSelector(onConfirmClickAction)
        val container = binding.llWithdrawal
        viewModel.user.getWithdrawCount()
        // The container is rebuilt from scratch, so repeated calls do not stack duplicate pickers
        // or sections.
        container.removeAllViews()

        // One radio button per withdrawable amount
        val radioGroup = RadioGroup(container.context)
            .apply {
                gravity = Gravity.CENTER
                orientation = RadioGroup.HORIZONTAL
                // setPadding takes pixels, so these values scale differently across screen
                // densities.
                setPadding(16, 8, 16, 8)
            }
        withdrawalDetailsResponseBody.buttons?.forEach { buttonsItem ->
            val radioButton = RadioButton(radioGroup.context)
            radioButton.layoutParams = radioGroupClickListener.layoutParams
            radioButton.setPadding(16, 8, 16, 8)
            radioButton.text = buttonsItem.text
            radioButton.setTypeface(null, Typeface.BOLD)
            // A null isEnabled counts as disabled, and the button also gets the disabled colour.
            val enabled = buttonsItem.isEnabled ?: false
            if (enabled) {
                radioButton.setTextColor(radioButton.context.getColor(R.color.main_color))
            } else {
                radioButton.setTextColor(radioButton.context.getColor(R.color.main_color_disabled))
            }
            radioButton.isEnabled = enabled
            radioGroup.addView(radioButton)
        }
        // The same selector handles both a radio check and the withdraw button click, so it can
        // connect the chosen amount to the confirm action.
        radioGroup.setOnCheckedChangeListener(radioGroupClickListener)
        container.addView(radioGroup)

        // Withdraw button, disabled until an amount is selected
        val singleInfoButton = LayoutInflater.from(container.context).inflate(
            R.layout.layout_single_info_button,
            null,
            false
        )
        // Throws with the resource name if the inflated layout has no btn_one, so a layout change
        // fails at once instead of later.
        val btnOne = ViewBindings.findChildViewById<Button>(singleInfoButton, R.id.btn_one)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    singleInfoButton.resources.getResourceName(R.id.btn_one)
            )
        val singleInfoButtonRoot = singleInfoButton as LinearLayoutCompat
        btnOne.apply {
            text = container.context.getString(R.string.withdraw)
            setOnClickListener(radioGroupClickListener)
            isEnabled = false
            background = ContextCompat.getDrawable(
                context,
                R.drawable.primary_button_rounded_corner_disabled
            )
        }
        // The selector is handed the button, so it can change the button's state after an amount
        // is picked.
        radioGroupClickListener.withdrawButton = btnOne
        (btnOne.layoutParams as LinearLayoutCompat.LayoutParams).bottomMargin = 32
        container.addView(singleInfoButtonRoot)

        // Information sections: a title followed by bullet points
        withdrawalDetailsResponseBody.informations?.forEach { informationsItem ->
            val singleInfoTitle = LayoutInflater.from(container.context).inflate(
                R.layout.layout_single_info_title,
                null,
                false
            )
            val informationTitleTextview = ViewBindings.findChildViewById<AppCompatTextView>(
                singleInfoTitle,
                R.id.information_title_textview
            ) ?: throw NullPointerException(
                "Missing required view with ID: " +
                    singleInfoTitle.resources.getResourceName(R.id.information_title_textview)
            )
            val singleInfoTitleRoot = singleInfoTitle as ConstraintLayout
            informationTitleTextview.setPadding(32, 0, 32, 4)
            informationTitleTextview.text = informationsItem.title
            container.addView(singleInfoTitleRoot)
            informationsItem.info?.forEach { point ->
                var information: CharSequence = point
                val singleInfo = LayoutInflater.from(container.context).inflate(
                    R.layout.layout_single_info,
                    null,
                    false
                )
                val informationTextview = ViewBindings.findChildViewById<AppCompatTextView>(
                    singleInfo,
                    R.id.information_textview
                ) ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        singleInfo.resources.getResourceName(R.id.information_textview)
                )
                val singleInfoRoot = singleInfo as ConstraintLayout
                informationTextview.setPadding(32, 4, 32, 4)
                // The match ignores case, so "Website" also turns the point into parsed HTML with
                // a link, and the movement method makes that link clickable.
                if (information.contains("website", true)) {
                    informationTextview.movementMethod = LinkMovementMethod.getInstance()
                    information = HtmlCompat.fromHtml(
                        ViewUtils.linkify(point, "https://help.example/support"),
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                }
                // TextUtils.concat keeps the spans of the parsed HTML, which plain string joining
                // would drop.
                informationTextview.text = TextUtils.concat("\u2022 ", information)
                container.addView(singleInfoRoot)
            }
        }
    }

    private fun init() {
        binding.clWithdrawContainer.visibility = View.GONE
        // The load is started inside viewModelScope, so it follows the view model's lifetime
        // rather than this coroutine's.
        lifecycleScope.launch {
            val model = viewModel
            model.viewModelScope.launch {
                model.loadWithdrawDetails()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the success screen started by showWithdrawSuccess, and only with RESULT_OK and
        // returned data, updates the screen.
        if (requestCode == REQUEST_CODE_WITHDRAW && resultCode == Activity.RESULT_OK && data != null) {
            val successMessage = data.getStringExtra("response_message")
            if (successMessage != null) {
                ViewUtils.showToast(this, successMessage)
            }
            val withdrawableBalance =
                data.getIntExtra("withdraw_balance", -1)
            binding.tvWithdrawalCoins.text = withdrawableBalance.toString()
        }
    }

    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back does nothing while the loader is visible, so the screen cannot be left during a
            // request.
            if (fullScreenLoader.isShown) return
            if (withdrawalSucceeded) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                // Finishing without setResult leaves the default result, RESULT_CANCELED.
                finish()
            }
        }
    }

    companion object {
        /**
         * Links startActivityForResult in showWithdrawSuccess with the check in onActivityResult.
         */
        private const val REQUEST_CODE_WITHDRAW = 2
    }
}
