/*
 * Bottom sheet shown after a withdrawal that tells the user which bank account or UPI id the funds
 * go to. newInstance stores both values as fragment arguments. onCreateView checks that every
 * required view exists before binding, and onViewCreated fills the label and value from the
 * arguments. The continue button runs onDismissCallback and then dismisses the dialog.
 */
package com.drabetia.payments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import android.widget.TextView
import com.drabetia.prod.R
import com.drabetia.prod.databinding.FragmentWithdrawSuccessBinding as LoginBinding

class WithdrawSuccessSheet : BottomSheetDialogFragment() {
    /**
     * Set only when onCreateView succeeds; onViewCreated and clickListener both read it
     * afterwards.
     */
    lateinit var binding: LoginBinding

    companion object {
        /**
         * The values go into fragment arguments rather than fields, so the framework restores them
         * when the sheet is recreated. Either value may be null.
         */
        fun newInstance(accountNumber: String?, upiId: String?): WithdrawSuccessSheet {
            val sheet = WithdrawSuccessSheet()
            val bundle = Bundle()
            bundle.putString("ACCOUNT_NUMBER", accountNumber)
            bundle.putString("UPI_ID", upiId)
            sheet.arguments = bundle
            return sheet
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_withdraw_success, container, false)
        // Tracks the id being checked next, so the thrown message names the first missing view,
        // from the continue button through to the subtitle.
        var missingId = R.id.btn_continue_trading
        val continueButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_continue_trading)
        if (continueButton != null) {
            missingId = R.id.iv_celebration
            val celebrationImage =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_celebration)
            if (celebrationImage != null) {
                missingId = R.id.tv_account_num
                val accountNumText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_account_num)
                if (accountNumText != null) {
                    missingId = R.id.tv_bank_account_number
                    val accountLabel =
                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_bank_account_number)
                    if (accountLabel != null) {
                        missingId = R.id.tv_opinion_placed_title
                        val titleText =
                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_opinion_placed_title)
                        if (titleText != null) {
                            missingId = R.id.tv_opinion_placed_title_subtitle
                            val subtitleText = ViewBindings.findChildViewById<AppCompatTextView>(
                                view,
                                R.id.tv_opinion_placed_title_subtitle
                            )
                            if (subtitleText != null) {
                                // Binding happens only after all six lookups succeed, so a missing
                                // view throws instead of leaving a partly bound layout.
                                binding = LoginBinding.bind(view)
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnContinueTrading.setOnClickListener(clickListener)

        val accountNumber = arguments?.getString("ACCOUNT_NUMBER")

        // With no account number, including an empty one, the UPI id is shown. Otherwise only the
        // last four digits are shown: "9876543210" becomes "XXXX3210", and a shorter value such as
        // "12" becomes "XXXX12".
        if (accountNumber.isNullOrEmpty()) {
            (binding.tvBankAccountNumber as AppCompatTextView).text = getString(R.string._upi_id)
            (binding.tvAccountNum as TextView).text = arguments?.getString("UPI_ID")
        } else {
            (binding.tvBankAccountNumber as AppCompatTextView).text = getString(R.string._bank_account_number)
            (binding.tvAccountNum as TextView).text =
                "XXXX" + arguments?.getString("ACCOUNT_NUMBER")?.takeLast(4)
        }
    }

    /**
     * Built when the fragment is constructed, but it reads binding only at click time, after
     * onCreateView has set it.
     */
    val clickListener = View.OnClickListener { view ->
        // ClickDispatcher's withdraw-success case (kind 6): the callback runs, then the dialog
        // is dismissed.
        if (view == binding.btnContinueTrading) {
            onDismissCallback.invoke()
            dialog?.dismiss()
        }
    }

    /**
     * Defaults to a no-op, so tapping continue just dismisses the sheet unless a caller replaces
     * this before the click.
     */
    var onDismissCallback: () -> Unit = {}

}
