/*
 * Runs the top-up screen as a view activity with two Compose areas, the coupons and the limits
 * table. Input comes from the amount field and the chips through onClick and the coupon text
 * watcher. TopupViewModel drives the screen through a TopupPresenter observer and two collectors
 * launched in lifecycleScope, which call back into the TopupView methods here. The payment itself
 * runs in PaymentMethodActivity through activityResultLauncher, and an OK result goes back to the
 * view model through onTopupCompleted. The full-screen loader is shown before the first load and
 * hidden by hideLoading or showTopupResult.
 */
package com.drabetia.payments.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import app.account.WalletsResponse
import app.binding.HomeToolbarBinding
import app.dialog.LoaderView
import app.dialog.SingleActionDialogView
import app.error.ApiException2
import app.payments.inject.RelationResponseContent
import app.payments.inject.TopupCouponContent
import app.payments.inject.TopupCouponTextWatcher
import app.payments.inject.TopupHiltBase
import app.payments.inject.collectTopupEvents
import app.payments.inject.collectTopupState
import app.text.applyDisabledRoundedButton
import app.text.applyLessRoundedButton
import app.text.getRootViewGroup
import app.text.showToast
import app.theme.AppTheme
import com.drabetia.payments.ui.model.MineVoRelationResponse
import com.drabetia.payments.ui.viewmodel.TopupViewModel
import com.drabetia.prod.R
import com.drabetia.prod.databinding.TopupBinding
import kotlinx.coroutines.launch
import payments.state.TopupPresenter
import payments.state.TopupView

/**
 * Add money: an amount (typed, or added with the +100/+200/+500 chips), the coupons, the limits
 * table, and Proceed to the payment methods. A completed payment leaves the amount cleared and
 * the result OK for the wallet.
 */
class TopupActivity : TopupHiltBase(), TopupView, View.OnClickListener {
    /**
     * onClick, the amount helpers and the result callbacks read their views through this, so none
     * of them may run before onCreate inflates it.
     */
    lateinit var binding: TopupBinding
    lateinit var singleActionDialogCard: SingleActionDialogView
    lateinit var fullScreenLoader: LoaderView
    /**
     * Null until it is set, and setupWithdrawRelation returns without drawing anything while it is
     * null.
     */
    var mineVoRelation: MineVoRelationResponse? = null

    val viewModel: TopupViewModel by viewModels()

    /**
     * It is registered while the activity is constructed, as the activity result API requires
     * before the activity starts. Any result other than RESULT_OK, such as backing out of the
     * payment methods, leaves the screen unchanged.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                viewModel.onTopupCompleted()
            }
        }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TopupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbarBinding = HomeToolbarBinding.bind(binding.root)
        setSupportActionBar(toolbarBinding.toolbarHome as Toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.arrow_back)
        }
        (toolbarBinding.tvTitleLabel as android.widget.TextView).text = getString(R.string._top_up)

        singleActionDialogCard = SingleActionDialogView(this)
        fullScreenLoader = LoaderView(this, getRootViewGroup())

        binding.button100.setOnClickListener(this)
        binding.button200.setOnClickListener(this)
        binding.button500.setOnClickListener(this)
        binding.proceedButton.setOnClickListener(this)
        val amountInput = binding.amountLayout.amountInput
        // The watcher runs on every edit, including the setText calls made by the chips and by
        // clearAndShowSuccess.
        amountInput.addTextChangedListener(TopupCouponTextWatcher(amountInput, this))
        // This runs before any text is in the field, so Proceed starts in the disabled style.
        updateTopupButtonState()

        // The coupon composition is disposed with the view tree's lifecycle rather than on window
        // detach, so a temporary detach does not tear it down.
        binding.couponComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.couponComposeView.setContent {
            AppTheme.ThemedContent {
                TopupCouponContent()
            }
        }

        viewModel.screenState.observe(this, TopupPresenter(this))
        lifecycleScope.launch { collectTopupState() }
        lifecycleScope.launch { collectTopupEvents() }
        // Shown before the load starts, so the screen stays covered until hideLoading or
        // showTopupResult hides it.
        fullScreenLoader.show()
        viewModel.loadTopupDetails()
    }

    /** The chips add to the amount; Proceed opens the payment methods for a positive amount. */
    override fun onClick(view: View) {
        val amountInput = binding.amountLayout.amountInput
        when (view) {
            // Each chip adds to the current amount instead of replacing it: with 150 typed, +200
            // writes 350. An empty field or text that does not parse counts as 0, so +100 then
            // gives 100.
            binding.button100 -> amountInput.setText(Editable.Factory.getInstance().newEditable((getEnteredAmount() + 100).toString()))
            binding.button200 -> amountInput.setText(Editable.Factory.getInstance().newEditable((getEnteredAmount() + 200).toString()))
            binding.button500 -> amountInput.setText(Editable.Factory.getInstance().newEditable((getEnteredAmount() + 500).toString()))
            binding.proceedButton -> {
                // Empty or blank text gets a toast. A non-empty value that is zero or is not an
                // Int, such as 0 or 12.5, is silently ignored.
                if (isAmountEmpty()) {
                    showToast(getString(R.string._amount_empty))
                } else if (getEnteredAmount() > 0) {
                    val intent = Intent(this, PaymentMethodActivity::class.java)
                    // The amount goes as an Int extra, and the coupon extra is null when no coupon
                    // is applied.
                    intent.putExtra("TOPUP_AMOUNT", getEnteredAmount())
                    intent.putExtra("APPLIED_COUPON_ID", viewModel.appliedCoupon?.id)
                    activityResultLauncher.launch(intent)
                }
            }
        }
    }

    /**
     * Returns 0 for empty, non-numeric or out-of-Int-range text, because toIntOrNull yields null
     * in those cases.
     */
    fun getEnteredAmount(): Int = binding.amountLayout.amountInput.text.toString().toIntOrNull() ?: 0

    /**
     * Text made only of spaces counts as empty here, while getEnteredAmount reads it as 0.
     */
    fun isAmountEmpty(): Boolean = binding.amountLayout.amountInput.text.isNullOrBlank()

    fun updateTopupButtonState() {
        if (isAmountEmpty()) {
            applyDisabledRoundedButton(binding.proceedButton)
        } else {
            applyLessRoundedButton(binding.proceedButton)
        }
    }

    /** Shows the top-up/withdrawal limits table of mineVoRelation. */
    fun setupWithdrawRelation() {
        val relation = mineVoRelation ?: return
        binding.relationComposeView.setContent {
            AppTheme.ThemedContent {
                RelationResponseContent(relation)
            }
        }
    }

    /** After a completed top-up: the amount and coupon are cleared and the wallet is told. */
    fun clearAndShowSuccess() {
        binding.amountLayout.amountInput.setText("")
        // Pops the fragment back stack entry on top, if there is one. With an empty back stack it
        // does nothing.
        supportFragmentManager.popBackStack()
        // The result is set without finishing, so the wallet receives OK whenever the user leaves.
        // Later visits to the screen in the same session keep it OK.
        setResult(RESULT_OK)
        singleActionDialogCard.show(title = getString(R.string._success), description = getString(R.string._congratulations))
    }

    override fun hideLoading() {
        fullScreenLoader.hide()
    }

    /**
     * A null result only hides the loader. A non-null result also shows its title and user
     * message.
     */
    override fun showTopupResult(topupResult: ApiException2?) {
        fullScreenLoader.hide()
        if (topupResult != null) {
            singleActionDialogCard.show(title = topupResult.title, description = topupResult.userMessage)
        }
    }

    override fun showWallets(wallets: WalletsResponse) {
        // A missing total shows as 0.
        binding.tvBalance.text = getString(R.string._avail_balance) + " " + (wallets.totalBalance ?: "0")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up finishes without setting a result itself, so the caller gets what
            // clearAndShowSuccess set, or RESULT_CANCELED by default.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
