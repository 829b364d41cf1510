package app.opinion.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.SeekBar
import android.window.OnBackInvokedDispatcher

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings

import com.better.opinions.OpinionModel
import com.better.opinions.viewmodel.OpinionViewModel
import com.drabetia.common.model.RevenueShare
import com.drabetia.prod.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView

import dagger.hilt.android.AndroidEntryPoint

import app.categories.DateUtils
import app.categories.DismissDialogListener
import app.categories.NoOpCallback
import analytics.EventType
import analytics.UserCategory
import app.binding.TradeQuantityBinding
import app.dialog.CustomDialog
import app.dialog.DialogListener
import app.opinions.OpinionsStateObserver
import app.opinions.OpinionsView
import app.opinions.OpinionsViewState
import app.showcase.ShowcaseListener
import app.text.applyPrimaryButton
import app.text.createSpannable
import app.text.createStyledText
import app.text.ViewUtils.dpToPx
import app.text.formatNumber
import app.text.hide
import app.text.highlight
import app.text.makeInvisible
import app.text.show
import app.text.withColor
import app.text.withTypeface
import app.theme.ColorTokens

import databinding.FragmentOpinionsBinding
import databinding.IncludeSeekbarBinding

/**
 * A bottom sheet that lets the user place an opinion on a market.
 *
 * The user picks "Yes" or "No", chooses a price on the seekbar, sets the quantity and confirms.
 * The sheet also shows the trade price, the matching zone, the order book quantities and the
 * platform fees.
 */
@AndroidEntryPoint
class OpinionsFragment : HiltBottomSheetFragment(), OpinionsView, ShowcaseListener {

    /**
     * Assigned only in onCreateView once every required view has been found; all other methods
     * read it, so none of them may run before the view exists.
     */
    internal lateinit var binding: FragmentOpinionsBinding
    /**
     * Holds the selected price, the matching range bounds, the quantity lists, the bar data and
     * the feature flags that the methods below read and write.
     */
    private val viewModel: OpinionViewModel by viewModels()
    /**
     * Counterpart order-book quantity at the seekbar position, parsed by updateLiquidityLabels,
     * with 0 when the entry is not a number; it is also the available quantity in
     * updateLiquidity's gap.
     */
    private var quantityValue = 0
    /**
     * Price chosen on the seekbar: set from the model in onViewCreated and from the seekbar in
     * updateFromProgress, then used for the trade value, the range check and confirmation.
     * setPriceType shows the market price but leaves this field as it was.
     */
    private var tradePrice: Float = 0f
    /**
     * Market price of the selected side, yesPrice or noPrice, set by setPriceType; seekbar prices
     * are compared with it to choose the matching zone, instant-match and high-chance texts.
     */
    private var currentPrice: Float = 0f
    /**
     * Loaded in onViewCreated; the styled-text helpers receive null if they run before that.
     */
    private var typefaceMedium: Typeface? = null
    private var typefaceRegular: Typeface? = null
    private var typefaceSemiBold: Typeface? = null
    /**
     * Position found by advanceToNextAvailable for the Yes side, which reads noOptions;
     * selectedNoIndex is its counterpart for the No side, reading yesOptions. -1 means nothing has
     * been selected yet or the last search found no quantity.
     */
    private var selectedYesIndex = -1
    private var selectedNoIndex = -1
    /**
     * Low and high matching-zone colors, the instant-match label color and grey order-book text,
     * all filled in onViewCreated.
     */
    private var colorLow = 0
    private var colorHigh = 0
    private var colorMain = 0
    private var colorGrey = 0
    /**
     * Quantity the order book cannot cover, computed by updateLiquidity as the typed quantity
     * minus the available one and never below 0.
     */
    private var liquidityGap = 0
    /**
     * The chosen quantity; the 3 here never reaches the screen, because onViewCreated replaces it
     * by user category and setQuantity keeps it in step with the quantity field.
     */
    private var multiplier = 3
    /**
     * 1 selects Yes and any other value selects No; setPriceType is the only writer.
     */
    private var priceType = 1
    /**
     * True once onViewCreated finds an order book; it switches on the per-position quantity search
     * and the order-book labels.
     */
    private var isListMode = false
    /**
     * Quantities per seekbar position as strings, indexed like the seekbar. The Yes side reads
     * noOptions and the No side reads yesOptions, so each side is labelled with the quantity it
     * could be matched against.
     */
    private var yesOptions: List<String> = mutableListOf()
    private var noOptions: List<String> = mutableListOf()

    /**
     * Invoked when the user confirms the opinion.
     */
    var onConfirm: (String, String, Int, Int, Int) -> Unit = { _, _, _, _, _ -> }

    /**
     * Invoked when the user wants to top up their account.
     */
    var onTopUp: () -> Unit = {}

    /**
     * Invoked when the opinion sheet is dismissed.
     */
    var onDismiss: () -> Unit = {}
    /**
     * Submit is enabled only when the box is ticked and isPriceInRange holds; unticking disables
     * it without restyling, because applyPrimaryButton runs only on the enabling path.
     */
    private val checkedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked: Boolean ->
            binding.btnSubmit.isEnabled = isChecked && isPriceInRange()
            if (isChecked && isPriceInRange()) {
                binding.btnSubmit.applyPrimaryButton()
            }
        }

    /**
     * Read and written through the OpinionModelArgument delegate; it must be set before
     * onViewCreated, which reads it straight away.
     */
    var opinionModel: OpinionModel by OpinionModelArgument()
    /**
     * One listener serves every clickable control registered in onViewCreated, dispatching by
     * comparing the clicked view with the binding's views.
     */
    private val clickListener = View.OnClickListener { view: View ->
        when (view) {
            // Tapping the side that is already selected does nothing, which keeps the order-book
            // search and the range from being recomputed.
            binding.tvYes -> {
                if (priceType != 1) {
                    setPriceType(1)
                }
            }

            // Switches to No only while Yes is current, since any type other than 1 already counts
            // as No.
            binding.tvNo -> {
                if (priceType == 1) {
                    setPriceType(2)
                }
            }

            binding.btnCancel -> {
                dismiss()
            }

            binding.btnSubmit -> {
                // While the insufficient-balance panel is visible, confirm opens the top-up dialog
                // instead of placing the opinion, and the sheet stays open.
                if (binding.clInsufficientBalance.isVisible) {
                    showInfoDialog(11)
                } else {
                    // The arguments are the choice ("yes" or "no"), the trade price, the chosen
                    // quantity (multiplier), the price type (1 is Yes, anything else is No) and the
                    // counterpart order-book quantity at the selected price. That last value stays
                    // 0 until updateLiquidityLabels sets it.
                    onConfirm(
                        if (priceType == 1) "yes" else "no",
                        tradePrice.toString(),
                        multiplier,
                        priceType,
                        quantityValue
                    )
                    // Goes through the overridden dismiss, so onDismiss also fires right after
                    // onConfirm.
                    dismiss()
                }
            }

            // Both fee info icons open the fee explanation, whose text depends on the model's fee;
            // the potential-win icon opens the fees-charged dialog.
            binding.imgExclusiveFees, binding.imgExclusiveFeesInsufficient -> {
                showInfoDialog(1)
            }

            binding.includeOpinions.imgPotentialWin -> {
                showInfoDialog(2)
            }

            binding.tvBtnTopUp -> {
                onTopUp()
            }

            // Both buttons start from the current multiplier; adjustQuantity chooses the step from
            // the user category and clamps the result.
            binding.includeOpinions.imgMins -> {
                adjustQuantity(multiplier, "minus_button")
            }

            binding.includeOpinions.imgPlus -> {
                adjustQuantity(multiplier, "plus_button")
            }

            // The edit icon and both revise controls ask selectPriceIndex to jump to the next
            // position with quantity; passing true lets updateOrderBookLabel move the seekbar
            // there.
            binding.includeSeekbar.imgEdit,
            binding.includeSeekbar.tvRevise,
            binding.includeSeekbar.imgRevise -> {
                selectPriceIndex(tradePrice, true)
            }
        }
    }

    /**
     * Applies a new seekbar position.
     *
     * The position is turned into a trade price; when that price is one of the predefined prices
     * the trade value and the matching zone are updated, otherwise the matching labels are hidden.
     *
     * @param progress The seekbar position.
     */
    fun updateFromProgress(progress: Int) {
        // Last valid position: 12 on the 13-position scale, 10 on the 11-position scale. Positions
        // outside 0 up to that value are ignored entirely.
        val maxProgress = if (isIntermediateMode()) 13 - 1 else 11 - 1

        if (progress in 0..maxProgress) {
            // The view model maps the position to a price, and the same mode flag is passed so the
            // mapping matches the position count set as the seekbar maximum.
            tradePrice = viewModel.priceAt(progress, isIntermediateMode())
            // Updates the trade price text and the view model's selected price before any label
            // below reads them.
            setTradePrice(tradePrice)

            val predefinedPrices = if (isIntermediateMode()) {
                DateUtils.RATINGS_EXTENDED
            } else {
                DateUtils.RATINGS
            }

            // Only prices in the predefined list get a new trade value and matching zone; any
            // other price hides the matching labels while the trade price text still changes.
            if (tradePrice in predefinedPrices) {
                updateTradeValue(multiplier, tradePrice, opinionModel.unitValue)

                // Check visibility of availMatch and matchIndicator
                val availMatchVisible = binding.includeSeekbar.tvAvailMatchQuan.visibility == View.VISIBLE
                val matchIndicatorVisible =
                    binding.includeSeekbar.tvMatchingZoneIndicator.visibility == View.VISIBLE

                // Show them when neither is visible
                if (!availMatchVisible && !matchIndicatorVisible) {
                    // Shows both labels again only when hideAvailMatch has hidden both; if only
                    // one of them is visible, neither is touched.
                    binding.includeSeekbar.tvAvailMatchQuan.show()
                    binding.includeSeekbar.tvMatchingZoneIndicator.show()
                }

                // Update matching zone based on the tradePrice
                updateMatchingZone(tradePrice)
            } else {
                // Hide the matching labels for non-predefined prices
                hideAvailMatch()
            }

            // Update messages and handle the list mode
            if (opinionModel.isInstantMatch) {
                // With instant match the label compares the new price with the side's market
                // price: equal gives the high-chance text, anything else offers an instant match
                // at the market price.
                if (tradePrice == currentPrice) {
                    showHighChance()
                } else {
                    showInstantMatch()
                }
            } else if (isListMode) {
                // Without instant match, list mode runs the order-book search again from the new
                // price; false keeps the seekbar where the user dragged it.
                selectPriceIndex(tradePrice, false)
            }

            // Re-evaluates submit and the not-in-range message for the new tradePrice, because
            // isPriceInRange depends on it.
            updateSubmitForPrice()
        }
    }

    /**
     * The cancel button, back handling and submit all call this, so onDismiss is reported before
     * the sheet closes.
     */
    override fun dismiss() {
        onDismiss()
        super.dismiss()
    }

    /**
     * A cancel, such as a tap outside the sheet, is reported through onDismiss as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        onDismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // API 33 and later use the back dispatcher; overlay priority ranks this callback above
        // default-priority callbacks, so back closes the sheet through dismiss.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (dialog as BottomSheetDialog).onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY
            ) {
                // Behave as if user clicked on outside of dialog
                dismiss()
            }
        } else {
            // Older versions intercept the key instead: returning true for both down and up
            // consumes back so the dialog's own cancel does not run, and dismissing only on up
            // keeps one press from dismissing twice.
            dialog.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        // Behave as if user clicked on outside of dialog
                        dismiss()
                    }
                    true
                } else {
                    // Every other key goes on to the dialog's normal handling.
                    false
                }
            }
        }

        return dialog
    }

    /**
     * Updates the display of the user's available balance, with styling to indicate whether they have sufficient funds.
     *
     * If the provided `availableBalance` is less than `totalFees`, the insufficient balance panel is shown with the
     * balance in cranberry color. Otherwise the fees panel is shown with the balance in emerald color.
     *
     * @param availableBalance The user's current available balance.
     * @param totalFees The amount the placed opinion needs.
     */
    fun updateBalanceText(availableBalance: Float, totalFees: Float) {

        // Example: a balance of 40 against 55 shows the insufficient panel in cranberry, and from
        // then on submit opens the top-up dialog; a balance of 55 or more shows the fees panel in
        // emerald.
        if (availableBalance < totalFees) {
            // The balance does not cover the amount: show it in cranberry color.
            binding.clInsufficientBalance.show()
            binding.clFees.hide()

            // Only the rupee symbol and the number are styled; the label text before them keeps
            // the view's own style.
            binding.tvAvailableBalanceInsufficient.text =
                TextUtils.concat(
                    getString(R.string._avail_balance),
                    (getString(R.string._rupee_symbol) +
                            availableBalance.toString().formatNumber()).createStyledText(
                        ContextCompat.getColor(requireContext(), R.color.cranberry),
                        ResourcesCompat.getFont(requireContext(), R.font.poppins_medium)
                    )
                )

        } else {
            // The balance covers the amount: show it in emerald color.
            binding.clFees.show()
            binding.clInsufficientBalance.hide()

            binding.tvAvailableBalance.text =
                TextUtils.concat(
                    getString(R.string._avail_balance),
                    (getString(R.string._rupee_symbol) +
                            availableBalance.toString().formatNumber()).createStyledText(
                        ContextCompat.getColor(requireContext(), R.color.emerald),
                        ResourcesCompat.getFont(requireContext(), R.font.poppins_medium)
                    )
                )

        }
    }

    /**
     * Publishes the trade value for the given quantity and price.
     *
     * The total trade value is `multiplier * tradePrice`; it is posted to the view state together
     * with `multiplier * unitValue` and stored as the new total in the `viewModel`.
     *
     * @param multiplier The quantity being traded.
     * @param tradePrice The current trade price.
     * @param unitValue The per-unit value taken from the opinion model.
     */
    private fun updateTradeValue(multiplier: Int, tradePrice: Float, unitValue: Int) {
        val updatedViewModel = viewModel
        // Example: quantity 10 at price 6.5 gives 65.0; with unitValue 10 the second value posted
        // is 100.0.
        val totalTradeValue = multiplier * tradePrice
        // The new values go to the view state that onViewCreated observes with
        // OpinionsStateObserver, which is the route by which the fee and amount labels learn about
        // them.
        updatedViewModel.viewState.setValue(
            OpinionsViewState.Percentages(totalTradeValue, (multiplier * unitValue).toFloat())
        )
        updatedViewModel.totalTradeValue.setValue(totalTradeValue)
    }

    /**
     * Adjusts the quantity of the trade based on the user's category.
     *
     * The step is 5 for the "GENERAL" category, 10 for "POWER" and 1 otherwise. The quantity is
     * kept within 1 to 300. In list mode the liquidity label is updated as well.
     *
     * @param currentQuantity The current quantity of the trade being adjusted.
     * @param buttonType The type of button pressed to adjust the quantity (e.g., "plus_button" or "minus_button").
     */
    private fun adjustQuantity(currentQuantity: Int, buttonType: String) {
        // Example: a GENERAL user at 298 pressing plus gets 303, clamped to 300; at 3 pressing
        // minus gets -2, clamped to 1. Users in neither category step by 1.
        val increment = when (opinionModel.userCategory) {
            UserCategory.GENERAL.category -> 5
            UserCategory.POWER.category -> 10
            else -> 1
        }

        // Any buttonType other than "plus_button" counts as minus.
        if (buttonType == "plus_button") {
            // At the 300 cap plus does nothing at all; the clamp covers steps that would overshoot
            // it.
            if (currentQuantity < 300) {
                val newQuantity = currentQuantity + increment
                setQuantity(if (newQuantity < 300) newQuantity else 300, false)
            }
        } else {
            // At 1 minus does nothing; the clamp keeps larger steps from going below 1.
            if (currentQuantity > 1) {
                val newQuantity = currentQuantity - increment
                setQuantity(if (newQuantity > 1) newQuantity else 1, false)
            }
        }

        // setQuantity with false has just written the new quantity into the field, which is what
        // is read back here; empty or non-numeric text counts as 0 in the gap.
        if (isListMode) {
            val quantity = quantityValue
            val availableLiquidity = binding.includeOpinions.etQuantity.text.toString().toIntOrNull()

            updateLiquidity(quantity, availableLiquidity ?: 0)
        }
    }

    /**
     * Checks if the Yes option is available at the given progress.
     *
     * Returns true if the progress is at the maximum and the Yes quantity there
     * does not start with "0", otherwise false.
     *
     * @param progress The current progress.
     * @return True if the Yes option is available, false otherwise.
     */
    private fun isYesAvailable(progress: Int): Boolean {
        // True only at the last position, 12 or 10, and only when the Yes entry there has
        // quantity; && skips the list lookup at every other position. On the No side it makes
        // selectPriceIndex and setPriceType show high chance instead of searching.
        return progress == (if (isIntermediateMode()) 13 - 1 else 11 - 1) && !yesOptions[progress].startsWith("0")
    }

    /**
     * Checks if the "No" option is available for the given progress value.
     *
     * Returns true if the progress is at the maximum allowed value for the current mode and the
     * "No" quantity there does not start with "0".
     *
     * @param progress The progress value to check for the availability of the "No" option.
     * @return true if the "No" option is available for the given progress value, false otherwise.
     */
    private fun isNoAvailable(progress: Int): Boolean {
        // The same test on noOptions, used on the Yes side; only the last index of the list has to
        // exist for the lookup.
        return progress == (if (isIntermediateMode()) 13 - 1 else 11 - 1) && !noOptions[progress].startsWith("0")
    }

    /**
     * Expands the bottom sheet dialog fragment if applicable.
     *
     * This method finds the design bottom sheet within the dialog and sets its expanded state.
     */
    private fun expandBottomSheet() {
        // A dialog that is not a BottomSheetDialog, or a missing sheet view, makes this method do
        // nothing.
        val dialog = dialog as? BottomSheetDialog?
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * Inflates the layout and looks up every required view by id, building both bindings by hand.
     * Each lookup first stores its id, so when one fails the exception can name the view that is
     * missing.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_opinions, container, false)
        // The nested checks stop at the first missing view, leaving its id in id for the message
        // at the end.
        var id = R.id.btn_cancel
        val button = ViewBindings.findChildViewById<Button>(view, id)
        if (button != null) {
            id = R.id.btn_submit
            val button2 = ViewBindings.findChildViewById<Button>(view, id)
            if (button2 != null) {
                id = R.id.checkbox_cnfrm
                val checkBox = ViewBindings.findChildViewById<CheckBox>(view, id)
                if (checkBox != null) {
                    id = R.id.cl_buttons
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                        id = R.id.cl_fees
                        val constraintLayout2 = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                        if (constraintLayout2 != null) {
                            id = R.id.cl_insufficient_balance
                            val constraintLayout3 = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                            if (constraintLayout3 != null) {
                                id = R.id.img_exclusive_fees
                                val appCompatImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                                if (appCompatImageView != null) {
                                    id = R.id.img_exclusive_fees_insufficient
                                    val appCompatImageView2 =
                                        ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                                    if (appCompatImageView2 != null) {
                                        id = R.id.include_opinions
                                        val p0 = ViewBindings.findChildViewById<View>(view, id)
                                        if (p0 != null) {
                                            // The quantity section is bound by its own binding
                                            // class from the include's root view.
                                            val takeLevelBinding = TradeQuantityBinding.bind(p0)
                                            id = R.id.include_seekbar
                                            val p1 = ViewBindings.findChildViewById<View>(view, id)
                                            if (p1 != null) {
                                                // Views inside the seekbar include are searched
                                                // under its root, p1, and tracked in seekbarId; a
                                                // failure there is reported at the null check after
                                                // this block rather than at the end.
                                                var seekbarId = R.id.clIntermediateRange
                                                var includeSeekbarBinding: IncludeSeekbarBinding? = null
                                                val clIntermediateRange =
                                                    ViewBindings.findChildViewById<ConstraintLayout>(p1, seekbarId)
                                                if (clIntermediateRange != null) {
                                                    seekbarId = R.id.cl_intermediate_user_msg
                                                    val clIntermediateUserMsg =
                                                        ViewBindings.findChildViewById<ConstraintLayout>(p1, seekbarId)
                                                    if (clIntermediateUserMsg != null) {
                                                        seekbarId = R.id.crd_trade_price
                                                        // Some views are only checked for presence; the
                                                        // bindings do not keep them.
                                                        if (ViewBindings.findChildViewById<MaterialCardView>(p1, seekbarId) != null) {
                                                            seekbarId = R.id.cvQuantityGraph
                                                            val cvQuantityGraph =
                                                                ViewBindings.findChildViewById<ComposeView>(p1, seekbarId)
                                                            if (cvQuantityGraph != null) {
                                                                seekbarId = R.id.guideline
                                                                val guideline =
                                                                    ViewBindings.findChildViewById<Guideline>(p1, seekbarId)
                                                                if (guideline != null) {
                                                                    seekbarId = R.id.guidelineEnd
                                                                    val guidelineEnd =
                                                                        ViewBindings.findChildViewById<Guideline>(p1, seekbarId)
                                                                    if (guidelineEnd != null) {
                                                                        seekbarId = R.id.img_edit
                                                                        val imgEdit =
                                                                            ViewBindings.findChildViewById<AppCompatImageView>(p1, seekbarId)
                                                                        if (imgEdit != null) {
                                                                            seekbarId = R.id.img_revise
                                                                            val imgRevise =
                                                                                ViewBindings.findChildViewById<AppCompatImageView>(p1, seekbarId)
                                                                            if (imgRevise != null) {
                                                                                seekbarId = R.id.ll_order_book
                                                                                val llOrderBook =
                                                                                    ViewBindings.findChildViewById<ConstraintLayout>(p1, seekbarId)
                                                                                if (llOrderBook != null) {
                                                                                    seekbarId = R.id.seekBar_quantity
                                                                                    val seekBar =
                                                                                        ViewBindings.findChildViewById<SeekBar>(p1, seekbarId)
                                                                                    if (seekBar != null) {
                                                                                        seekbarId = R.id.seekbar_mask
                                                                                        val seekbarMask =
                                                                                            ViewBindings.findChildViewById<View>(p1, seekbarId)
                                                                                        if (seekbarMask != null) {
                                                                                            seekbarId = R.id.tv_avail_match_quan
                                                                                            val tvAvailMatchQuan =
                                                                                                ViewBindings.findChildViewById<AppCompatTextView>(p1, seekbarId)
                                                                                            if (tvAvailMatchQuan != null) {
                                                                                                seekbarId = R.id.tv_intermediate_user_msg
                                                                                                if (ViewBindings.findChildViewById<AppCompatTextView>(p1, seekbarId) != null) {
                                                                                                    seekbarId = R.id.tv_matching_zone_indicator
                                                                                                    val tvMatchingZoneIndicator =
                                                                                                        ViewBindings.findChildViewById<AppCompatTextView>(p1, seekbarId)
                                                                                                    if (tvMatchingZoneIndicator != null) {
                                                                                                        seekbarId = R.id.tv_revise
                                                                                                        val tvRevise =
                                                                                                            ViewBindings.findChildViewById<AppCompatTextView>(p1, seekbarId)
                                                                                                        if (tvRevise != null) {
                                                                                                            seekbarId = R.id.tv_trade_price
                                                                                                            val tvTradePrice =
                                                                                                                ViewBindings.findChildViewById<AppCompatTextView>(p1, seekbarId)
                                                                                                            if (tvTradePrice != null) {
                                                                                                                seekbarId = R.id.tv_trade_price_label
                                                                                                                if (ViewBindings.findChildViewById<AppCompatTextView>(p1, seekbarId) != null) {
                                                                                                                    seekbarId = R.id.viewIntermediateRange
                                                                                                                    if (ViewBindings.findChildViewById<View>(p1, seekbarId) != null) {
                                                                                                                        seekbarId = R.id.viewSpaceAboveSeekBar
                                                                                                                        val viewSpaceAboveSeekBar =
                                                                                                                            ViewBindings.findChildViewById<View>(p1, seekbarId)
                                                                                                                        if (viewSpaceAboveSeekBar != null) {
                                                                                                                            seekbarId = R.id.viewSpaceBelowSeekBar
                                                                                                                            val viewSpaceBelowSeekBar =
                                                                                                                                ViewBindings.findChildViewById<View>(p1, seekbarId)
                                                                                                                            if (viewSpaceBelowSeekBar != null) {
                                                                                                                                seekbarId = R.id.viewSpaceQuantity
                                                                                                                                val viewSpaceQuantity =
                                                                                                                                    ViewBindings.findChildViewById<View>(p1, seekbarId)
                                                                                                                                if (viewSpaceQuantity != null) {
                                                                                                                                    // Reached only when every seekbar view was found;
                                                                                                                                    // the include root must be a ConstraintLayout, or
                                                                                                                                    // the cast throws ClassCastException.
                                                                                                                                    includeSeekbarBinding = IncludeSeekbarBinding(
                                                                                                                                        p1 as ConstraintLayout,
                                                                                                                                        clIntermediateRange,
                                                                                                                                        clIntermediateUserMsg,
                                                                                                                                        cvQuantityGraph,
                                                                                                                                        guideline,
                                                                                                                                        guidelineEnd,
                                                                                                                                        imgEdit,
                                                                                                                                        imgRevise,
                                                                                                                                        llOrderBook,
                                                                                                                                        seekBar,
                                                                                                                                        seekbarMask,
                                                                                                                                        tvAvailMatchQuan,
                                                                                                                                        tvMatchingZoneIndicator,
                                                                                                                                        tvRevise,
                                                                                                                                        tvTradePrice,
                                                                                                                                        viewSpaceAboveSeekBar,
                                                                                                                                        viewSpaceBelowSeekBar,
                                                                                                                                        viewSpaceQuantity
                                                                                                                                    )
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // seekbarId still holds the id whose lookup returned
                                                // null, so the message names that view.
                                                if (includeSeekbarBinding == null) {
                                                    // A view of the included seekbar layout is missing
                                                    val missingSeekbarId: String = p1.resources.getResourceName(seekbarId)
                                                    throw NullPointerException(
                                                        "Missing required view with ID: ".plus(missingSeekbarId)
                                                    )
                                                }
                                                // Lookups continue on the inflated root, and their
                                                // ids go back into id.
                                                id = R.id.ll_opinions
                                                if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) != null) {
                                                    id = R.id.ll_seekbar
                                                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) != null) {
                                                        id = R.id.parent
                                                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                                                            id = R.id.promo_strip
                                                            val composeView = ViewBindings.findChildViewById<ComposeView>(view, id)
                                                            if (composeView != null) {
                                                                id = R.id.tv_available_balance
                                                                val appCompatTextView =
                                                                    ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                if (appCompatTextView != null) {
                                                                    id = R.id.tv_available_balance_insufficient
                                                                    val appCompatTextView2 =
                                                                        ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                    if (appCompatTextView2 != null) {
                                                                        id = R.id.tv_btn_top_up
                                                                        val appCompatTextView3 =
                                                                            ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                        if (appCompatTextView3 != null) {
                                                                            id = R.id.tv_disclaimer
                                                                            val appCompatTextView4 =
                                                                                ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                            if (appCompatTextView4 != null) {
                                                                                id = R.id.tv_no
                                                                                val appCompatTextView5 =
                                                                                    ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                                if (appCompatTextView5 != null) {
                                                                                    id = R.id.tv_opinions_label
                                                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                                                                        id = R.id.tv_platform_fees
                                                                                        val appCompatTextView7 =
                                                                                            ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                                        if (appCompatTextView7 != null) {
                                                                                            id = R.id.tv_yes
                                                                                            val appCompatTextView8 =
                                                                                                ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                                            if (appCompatTextView8 != null) {
                                                                                                // The inflated root must be a NestedScrollView, or
                                                                                                // the cast throws ClassCastException.
                                                                                                val root = view as NestedScrollView
                                                                                                binding = FragmentOpinionsBinding(
                                                                                                    root,
                                                                                                    button,
                                                                                                    button2,
                                                                                                    checkBox,
                                                                                                    constraintLayout2,
                                                                                                    constraintLayout3,
                                                                                                    appCompatImageView,
                                                                                                    appCompatImageView2,
                                                                                                    takeLevelBinding,
                                                                                                    includeSeekbarBinding,
                                                                                                    composeView,
                                                                                                    appCompatTextView,
                                                                                                    appCompatTextView2,
                                                                                                    appCompatTextView3,
                                                                                                    appCompatTextView4,
                                                                                                    appCompatTextView5,
                                                                                                    appCompatTextView7,
                                                                                                    appCompatTextView8
                                                                                                )
                                                                                                // Only the complete success path returns; every
                                                                                                // failed outer lookup falls through to the throw
                                                                                                // below.
                                                                                                return root
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last outer id tried, which is the one whose lookup returned null.
        val missingId: String = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }


    /**
     * Hides the maximum quantity view if it is currently visible.
     */

    internal fun hideMaxQuantity() {
        if (binding.includeOpinions.tvMaxQty.isVisible)
            binding.includeOpinions.tvMaxQty.hide()
    }


    /**
     * Acts only when both revise views are visible; selectPriceIndex shows them again on its next
     * search.
     */
    private fun hideRevise() {
        if (binding.includeSeekbar.tvRevise.isVisible && binding.includeSeekbar.imgRevise.isVisible) {
            binding.includeSeekbar.tvRevise.hide()
            binding.includeSeekbar.imgRevise.hide()
        }
    }


    /**
     * Hides the available match views if they are currently visible.
     */

    private fun hideAvailMatch() {
        // Makes both labels invisible together only when both are showing; updateFromProgress
        // shows them again only when both are hidden, so the pair changes together.
        if (binding.includeSeekbar.tvAvailMatchQuan.isVisible &&
            binding.includeSeekbar.tvMatchingZoneIndicator.isVisible
        ) {
            binding.includeSeekbar.tvAvailMatchQuan.makeInvisible()
            binding.includeSeekbar.tvMatchingZoneIndicator.makeInvisible()
        }
    }


    /**
     * The feature flag plus exactly 13 entries on both sides select the 13-position scale;
     * anything else falls back to 11 positions. Lists replaced by syncListenersWithData can change
     * the answer between calls.
     */
    private fun isIntermediateMode(): Boolean {
        return viewModel.isIntermediatePricingEnabled() &&
                opinionModel.noQuantities.size == 13 && opinionModel.yesQuantities.size == 13
    }


    /**
     * Checks if the current trade price falls within the acceptable range.
     *
     * @return `true` if the trade price is within the valid range, `false` otherwise.
     */

    private fun isPriceInRange(): Boolean {
        // With the range feature off every price passes. Example: a range of 4.0 to 8.0 rejects
        // 3.5 and 8.5 but accepts 8.0, since both ends are inclusive.
        if (viewModel.isMatchingRangeEnabled()) {
            val (minPrice, maxPrice) =
                viewModel.minMatchingPrice to viewModel.maxMatchingPrice
            if (!(minPrice <= tradePrice) || !(tradePrice <= maxPrice)) {
                return false
            }
        }
        return true
    }

    /**
     * Redraws fees, the two amount labels and the balance panels for a new trade value:
     * totalInvestment feeds the first amount and the balance check, totalFees the second amount.
     */
    override fun showPercentages(
        totalInvestment: Float,
        totalFees: Float,
    ) {
        // isZero is true only for a non-empty value other than "0" and "0.0", so this branch runs
        // for a default fee or when the model's platform fee is empty or zero.
        if (opinionModel.defaultFee || !opinionModel.platformFee.isZero()) {
            val scaleFactor: Int = multiplier
            // The view model's fee string for the unit value is scaled by quantity. Example: "0.5"
            // with quantity 10 shows 5.0; an empty string falls back to updateFeesText.
            val expectedFees = viewModel.getPlatformFee(opinionModel.unitValue)
            val validPlatformFees = if (expectedFees.isNotEmpty()) {
                (expectedFees.toFloat() * scaleFactor).toString()
            } else {
                ""
            }

            if (validPlatformFees.isNotEmpty()) {
                binding.tvPlatformFees.text =
                    TextUtils.concat(
                        getString(R.string._platform_fees_title),
                        getString(
                            R.string._platform_fees_amount,
                            validPlatformFees.formatNumber()
                        ).createStyledText(
                            ContextCompat.getColor(requireContext(), R.color.fiord),
                            ResourcesCompat.getFont(requireContext(), R.font.poppins_medium)
                        )
                    )
            } else {
                // With no fee from the view model, updateFeesText works the fee out from
                // totalInvestment or the model's own fee.
                updateFeesText(totalInvestment.toDouble())
            }

        } else updateFeesText(totalFees.toDouble())

        updateFeesLabels(totalInvestment, totalFees)
        val maxBalance: String =
            opinionModel.availableBalance
        // An empty balance string hides both panels; a non-empty one must parse as a float, or
        // toFloat throws NumberFormatException.
        val balanceAvailable = maxBalance.isNotEmpty()

        if (balanceAvailable) {
            // The balance is compared with totalInvestment, and the sheet is expanded so the
            // chosen panel is on screen.
            updateBalanceText(maxBalance.toFloat(), totalInvestment)
            expandBottomSheet()
        } else {
            // Without a known balance neither fee panel is shown.
            binding.clFees.isVisible = false
            binding.clInsufficientBalance.isVisible = false
        }
        val text = binding.includeOpinions.etQuantity

        // Moves the quantity field's cursor to the end after the redraw.
        text.setSelection(text.text.length)
    }


    /**
     * Finds the next order-book position with quantity, starting from the given price, and labels
     * it; with isInstantMatch true the seekbar also jumps there. At the last position with
     * quantity on the list being read it shows high chance and stops.
     */
    private fun selectPriceIndex(price: Float, isInstantMatch: Boolean) {
        val selectedIndex = indexForPrice(price)
        val isOptionEmpty: Boolean
        when (priceType) {
            1 -> {
                if (isNoAvailable(selectedIndex)) {
                    hideRevise()
                    showHighChance()
                    return
                }
                // An empty entry at the start position lets advanceToNextAvailable wrap past the
                // end; a filled one makes it stop at the top of the scale.
                isOptionEmpty = noOptions[selectedIndex].startsWith("0")
            }

            else -> {
                if (isYesAvailable(selectedIndex)) {
                    hideRevise()
                    showHighChance()
                    return
                }
                isOptionEmpty = yesOptions[selectedIndex].startsWith("0")
            }
        }

        // The result is not checked here: when nothing is found both indices are -1, and
        // updateOrderBookLabel shows the low matching zone text.
        advanceToNextAvailable(isOptionEmpty)
        if (priceType == 1) {
            updateOrderBookLabel(selectedYesIndex, isInstantMatch)
        } else {
            updateOrderBookLabel(selectedNoIndex, isInstantMatch)
        }

        // Brings the revise controls back after hideRevise hid them at the top position.
        if (!binding.includeSeekbar.tvRevise.isVisible && !binding.includeSeekbar.imgRevise.isVisible) {
            binding.includeSeekbar.tvRevise.isVisible = true
            binding.includeSeekbar.imgRevise.isVisible = true
        }
    }


    /**
     * Updates the progress bar based on the current intermediate mode and price index.
     */

    private fun updateProgressBar() {
        if (isIntermediateMode()) {
            binding.includeSeekbar.seekBarQuantity.progress = when (currentPrice) {
                9.7f, 9.5f -> 13 - 1
                0.5f -> 1
                0.3f -> 0
                else -> currentPrice.toInt() + 1
            }
        } else {
            binding.includeSeekbar.seekBarQuantity.progress = if (currentPrice > 9) 11 else currentPrice.toInt()
        }
    }


    /**
     * Shows both amounts of the quantity section, each as a rupee symbol followed by the
     * value in the medium font.
     *
     * @param middleFees The value shown in the first amount label.
     * @param bottomFees The value shown in the second amount label.
     */

    private fun updateFeesLabels(middleFees: Float, bottomFees: Float) {
        // Setting the text and then appending keeps the rupee symbol in the label's own font and
        // puts only the number in the medium face.
        val firstLabel = binding.includeOpinions.amountPutText
        firstLabel.text = firstLabel.context.getString(R.string._rupee_symbol)
        firstLabel.append(
            middleFees.toString().withTypeface(
                ResourcesCompat.getFont(firstLabel.context, R.font.poppins_medium)
            )
        )
        val secondLabel = binding.includeOpinions.potentialWinText
        secondLabel.text = secondLabel.context.getString(R.string._rupee_symbol)
        secondLabel.append(
            bottomFees.toString().withTypeface(
                ResourcesCompat.getFont(secondLabel.context, R.font.poppins_medium)
            )
        )
    }

    /**
     * Labels the quantity from the list read for the current side, at updatedIndex, together with
     * the price that index stands for; -1 shows the low matching zone text instead.
     */
    private fun updateOrderBookLabel(updatedIndex: Int, isInstantMatch: Boolean) {
        if (updatedIndex != -1) {
            val price = if (priceType == 1) noOptions[updatedIndex] else yesOptions[updatedIndex]

            // Example: on 13 positions index 5 reads "4" and index 11 reads "9.5"; on 11 positions
            // index 5 reads "5", index 0 reads "0.5" and index 10 reads "9.5".
            if (isIntermediateMode()) {
                when (updatedIndex) {
                    13 - 1 -> setMatchingText(price, "9.7")
                    13 - 2 -> setMatchingText(price, "9.5")
                    1 -> setMatchingText(price, "0.5")
                    0 -> setMatchingText(price, "0.3")
                    else -> setMatchingText(price, (updatedIndex - 1).toString())
                }
            } else {
                when (updatedIndex) {
                    0 -> setMatchingText(price, "0.5")
                    11 - 1 -> setMatchingText(price, "9.5")
                    else -> setMatchingText(price, updatedIndex.toString())
                }
            }

            // Only revise and edit taps pass true, which moves the seekbar to the position that
            // was found.
            if (isInstantMatch)
                binding.includeSeekbar.seekBarQuantity.progress = updatedIndex
        } else
            binding.includeSeekbar.tvAvailMatchQuan.text =
                (context?.getString(R.string.low_matching_zone) ?: "").withTypeface(typefaceRegular)
    }

    private fun setMatchingText(options: String, formattedIndex: String) {
        // Joins the quantity in the regular face, the available-quantity text and the rupee price
        // in the high color and medium face.
        binding.includeSeekbar.tvAvailMatchQuan.text = TextUtils.concat(
            options.withTypeface(typefaceRegular),
            context?.getString(R.string._avail_qty_at) ?: "",
            ((context?.getString(R.string._rupee_symbol) ?: "") + formattedIndex).createStyledText(
                colorHigh,
                typefaceMedium
            )
        )
    }

    /**
     * Displays a high chance label with the corresponding color.
     */

    private fun showHighChance() {
        // A detached fragment has no context, and the label then gets an empty styled string.
        binding.includeSeekbar.tvAvailMatchQuan.text =
            (context?.getString(R.string._high_chance) ?: "").createStyledText(colorHigh, typefaceMedium)
    }

    /**
     * Outside list mode the indicator only compares with the market price: below it is the low
     * zone, equal or above it the high zone. Example: market 6.0, price 5.0 is low and 6.0 is
     * high.
     */
    private fun updateMatchingZone(price: Float) {
        if (!isListMode) {
            if (price < currentPrice) {
                binding.includeSeekbar.tvMatchingZoneIndicator.text = getText(R.string.low_matching_zone)
                binding.includeSeekbar.tvMatchingZoneIndicator.setTextColor(colorLow)
            } else {
                binding.includeSeekbar.tvMatchingZoneIndicator.text = getText(R.string.high_matching_zone)
                binding.includeSeekbar.tvMatchingZoneIndicator.setTextColor(colorHigh)
            }
        } else {
            // In list mode order-book quantities take the indicator's place.
            updateLiquidityLabels(price)
        }
    }

    private fun updateLiquidityLabels(price: Float) {
        // The seekbar position, not the price, indexes the lists, so the seekbar must already show
        // the price being labelled; setPriceType sets the position before it gets here.
        val index = binding.includeSeekbar.seekBarQuantity.progress

        if (index >= 0 && context != null) {
            val options = if (priceType == 1) noOptions[index] else yesOptions[index]
            // Kept for confirmation and the liquidity gap; non-numeric text counts as 0.
            quantityValue = options.toIntOrNull() ?: 0

            // With liquidity on, the gap compares this quantity with the one typed in the quantity
            // field.
            if (viewModel.isLiquidityEnabled()) {
                binding.includeOpinions.tvLiquidity.show()
                updateLiquidity(
                    quantityValue,
                    binding.includeOpinions.etQuantity.text.toString().toIntOrNull() ?: 0
                )
            } else binding.includeOpinions.tvLiquidity.hide()

            // An instant match at the market price wins over quantity text; otherwise an entry
            // starting with "0" shows the low zone and any other entry shows the available
            // quantity in grey.
            if (opinionModel.isInstantMatch && price == currentPrice) {
                binding.includeSeekbar.tvMatchingZoneIndicator.text = getString(R.string._instant_match_available)
            } else if (options.startsWith("0")) {
                binding.includeSeekbar.tvMatchingZoneIndicator.text =
                    (context?.getString(R.string.low_matching_zone) ?: "").createStyledText(
                        colorLow,
                        typefaceMedium
                    )
            } else {
                binding.includeSeekbar.tvMatchingZoneIndicator.text = TextUtils.concat(
                    (context?.getString(R.string._avail_qty) ?: "").createStyledText(
                        colorGrey,
                        typefaceRegular
                    ), options.createStyledText(colorGrey, typefaceMedium)
                )
            }
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        // Typefaces and colors are loaded first because setPriceType below draws styled labels
        // with them.
        typefaceMedium = ResourcesCompat.getFont(requireContext(), R.font.poppins_medium)
        typefaceRegular = ResourcesCompat.getFont(requireContext(), R.font.poppins_regular)
        typefaceSemiBold = ResourcesCompat.getFont(requireContext(), R.font.poppins_semi_bold)

        colorGrey = ContextCompat.getColor(requireContext(), R.color.grey_text)
        colorLow = ContextCompat.getColor(requireContext(), R.color.cranberry)
        colorHigh = ContextCompat.getColor(requireContext(), R.color.emerald)
        colorMain = ContextCompat.getColor(requireContext(), R.color.main_color)

        // An order book switches on list mode and shares the quantity lists with the view model,
        // where updateIntermediateRange reads them for the bar graph; this has to come before
        // setPriceType, which indexes the lists.
        if (opinionModel.hasOrderBook) {
            isListMode = true
            yesOptions = opinionModel.yesQuantities
            noOptions = opinionModel.noQuantities
            viewModel.yesQuantities = yesOptions
            viewModel.noQuantities = noOptions
            binding.includeSeekbar.llOrderBook.visibility = View.VISIBLE
        }
        val opinionValues =
            opinionModel

        binding.includeSeekbar.seekBarQuantity.incrementProgressBy(1)
        // selectedOption 1 starts on the Yes price, any other value on No.
        if (opinionValues.selectedOption == 1) {
            tradePrice = opinionValues.yesPrice.toFloat()
        } else {
            tradePrice = opinionValues.noPrice.toFloat()
        }
        setTradePrice(tradePrice)
        // setPriceType recomputes this position from the market price right after; the seekbar
        // listener is attached further down, so these writes do not reach OpinionSeekBarListener.
        binding.includeSeekbar.seekBarQuantity.progress = tradePrice.toInt()
        setPriceType(opinionValues.selectedOption)

        // The event type chooses which top-up note, if any, appears under the quantity.
        val promoLabel = opinionValues.eventType
        binding.includeOpinions.playWithTopupText.apply {
            when (promoLabel) {
                EventType.TOPUP.name -> {
                    isVisible = true
                    text = HtmlCompat.fromHtml(
                        getString(R.string._play_with_topup_amount_only),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }

                EventType.TOPUP_WINNING.name -> {
                    isVisible = true
                    text = HtmlCompat.fromHtml(
                        getString(R.string._play_with_topup_and_winning_amount),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }

                else -> isVisible = false
            }
        }

        val multiplierSelected =
            opinionValues.isQuantityEnabled
        // With quantity disabled the quantity is fixed at 1 and its controls are hidden; otherwise
        // the start is 1 for new users, 10 for GENERAL, 50 for POWER and 1 for any other category.
        if (!multiplierSelected) {
            multiplier = 1
            binding.includeOpinions.imgPlus.isVisible = false
            binding.includeOpinions.imgMins.isVisible = false
            binding.includeOpinions.etQuantity.isVisible = false
            binding.includeOpinions.quantityLabelText.isVisible = false
        } else when {
            UserCategory.NEW_USER.category == opinionModel.userCategory -> multiplier = 1
            UserCategory.GENERAL.category == opinionModel.userCategory -> multiplier = 10
            UserCategory.POWER.category == opinionModel.userCategory -> multiplier = 50
            else -> multiplier = 1
        }
        // Writes the start quantity into the field before the text watcher is attached, so the
        // watcher does not see this first value.
        setQuantity(multiplier, false)
        binding.tvYes.setOnClickListener(clickListener)
        binding.tvNo.setOnClickListener(clickListener)
        binding.btnCancel.setOnClickListener(clickListener)
        binding.btnSubmit.setOnClickListener(clickListener)
        binding.includeSeekbar.imgEdit.setOnClickListener(clickListener)
        binding.imgExclusiveFees.setOnClickListener(clickListener)
        binding.imgExclusiveFeesInsufficient.setOnClickListener(clickListener)
        binding.tvBtnTopUp.setOnClickListener(clickListener)
        binding.includeOpinions.imgPotentialWin.setOnClickListener(clickListener)
        binding.includeOpinions.imgMins.setOnClickListener(clickListener)
        binding.includeOpinions.imgPlus.setOnClickListener(clickListener)
        binding.includeSeekbar.tvRevise.setOnClickListener(clickListener)
        binding.includeSeekbar.imgRevise.setOnClickListener(clickListener)
        binding.checkboxCnfrm.setOnCheckedChangeListener(checkedChangeListener)
        // Trade values posted by updateTradeValue reach this view through the observer.
        viewModel.viewState.observe(viewLifecycleOwner, OpinionsStateObserver(this))
        binding.includeSeekbar.seekBarQuantity.setOnSeekBarChangeListener(OpinionSeekBarListener(this))
        val amountEditText = binding.includeOpinions.etQuantity
        amountEditText.setSelection(amountEditText.text.length)
        amountEditText.addTextChangedListener(
            AmountTextWatcher(
                editText = amountEditText,
                parentFragment = this
            )
        )
        binding.promoStrip.setContent {
            PromoStrip()
        }

        // With liquidity on, the first zone or order-book text is drawn for the start price.
        if (viewModel.isLiquidityEnabled()) {
            updateMatchingZone(tradePrice)

        }
        if (viewModel.isMatchingRangeEnabled()) {
            // The graph draws the view model's quantityBars, which updateIntermediateRange fills
            // with width and color pairs.
            binding.includeSeekbar.cvQuantityGraph.setContent {
                QuantityGraph(viewModel.quantityBars)
            }
            binding.includeSeekbar.seekBarQuantity.progressDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.price_seekbar_drawable_intermediate)
            // updateIntermediateRange already ran inside setPriceType; with an order book it runs
            // again here, after the graph content has been set.
            if (opinionModel.hasOrderBook) updateIntermediateRange()
        } else {
            // Without the range feature the graph, its spacers and the range overlay are hidden
            // and the plain seekbar drawable is used.
            binding.includeSeekbar.viewSpaceQuantity.isVisible = false
            binding.includeSeekbar.cvQuantityGraph.isVisible = false
            binding.includeSeekbar.viewSpaceAboveSeekBar.isVisible = false
            binding.includeSeekbar.clIntermediateRange.isVisible = false

            binding.includeSeekbar.seekBarQuantity.progressDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.price_seekbar_drawable)
        }

        // Users stored as NEW_USER get the seekbar mask and the disclaimer; everyone else gets the
        // revise icon highlighted.
        if (viewModel.userPreferences.getUserCategory() == UserCategory.NEW_USER.name) {
            binding.includeSeekbar.seekbarMask.isVisible = true
            binding.tvDisclaimer.isVisible = true
            binding.tvDisclaimer.text = context?.let {
                createSpannable(it, getString(R.string._this_func_10), typefaceRegular)
            }
        } else binding.includeSeekbar.imgRevise.highlight()

        // The maximum is set last, from the same 13 or 11 position count that updateFromProgress
        // checks against.
        binding.includeSeekbar.seekBarQuantity.max = if (isIntermediateMode()) 13 - 1 else 11 - 1
    }

    /**
     * Shows the "price not in range" message when the matching range feature is enabled and the
     * trade price is outside that range, and hides it otherwise.
     */

    private fun updateIntermediateMsgState() {
        if (viewModel.isMatchingRangeEnabled()) {
            val labelPriceNotInRange = binding.includeSeekbar.clIntermediateUserMsg

            if (!isPriceInRange()) {
                labelPriceNotInRange.show()
            } else {
                labelPriceNotInRange.hide()
            }

        }
    }

    /**
     * Example: an order-book quantity of 20 and a typed quantity of 50 give a gap of 30; a typed
     * 10 gives 0.
     */
    private fun updateLiquidity(optionQuantity: Int, desiredQuantity: Int) {
        // Update liquidity gap if the option quantity is less than the desired quantity
        liquidityGap =
            if ((desiredQuantity - optionQuantity) > 0) (desiredQuantity - optionQuantity) else 0

        if (viewModel.isLiquidityEnabled()) {
            binding.includeOpinions.tvLiquidity.show()
            binding.includeOpinions.tvLiquidity.text =
                String.format(
                    getString(R.string._market_maker_liquid),
                    liquidityGap.toString()
                )
        } else {
            binding.includeOpinions.tvLiquidity.hide()
        }
    }

    /**
     * Searches forward from the position after the start for an entry with quantity in the list
     * read for the current side. isNoOptionAvailable, true when the start entry was empty, lets
     * the search wrap past the end; otherwise it stops at the top position. Returns whether a
     * position was found.
     */
    private fun advanceToNextAvailable(isNoOptionAvailable: Boolean): Boolean {

        // Scans yesOptions, the list read on the No side, and stores a hit in selectedNoIndex.
        fun findYesOption(absoluteProgress: Int): Boolean {
            val totalOptions = yesOptions.size

            // Find the next available "Yes" option starting from the absolute progress
            for (i in 0 until yesOptions.size) {
                if (isNoOptionAvailable) {
                    // Example with wrapping: 11 entries and a start of 5 visit 5 to 10, then 0 to
                    // 4.
                    val yesIndex = (absoluteProgress + i) % totalOptions // Ensure cyclic progression
                    if (!yesOptions[yesIndex].startsWith("0")) {
                        // Found a valid "Yes" option
                        selectedNoIndex = yesIndex
                        return true
                    }
                } else {
                    // Stop at the end of the price range
                    if (absoluteProgress + i == if (isIntermediateMode()) 13 else 11) return false
                    // Example without wrapping: a start of 8 on 11 positions checks 8, 9 and 10,
                    // then stops at 11.
                    val yesIndex = (absoluteProgress + i) % totalOptions // Ensure cyclic progression
                    if (!yesOptions[yesIndex].startsWith("0")) {
                        // Found a valid "Yes" option
                        selectedNoIndex = yesIndex
                        return true
                    }
                }
            }

            // No available "Yes" options
            selectedNoIndex = -1
            // A failed search clears both indices, so updateOrderBookLabel falls back to the low
            // zone text.
            selectedYesIndex = -1
            return false
        }

        // The same search over noOptions, the list read on the Yes side; a hit goes to
        // selectedYesIndex.
        fun findNoOption(absoluteProgress: Int): Boolean {
            val totalOptions = noOptions.size

            // Find the next available "No" option starting from the absolute progress
            for (i in 0 until noOptions.size) {
                if (isNoOptionAvailable) {
                    val noIndex = (absoluteProgress + i) % totalOptions // Ensure cyclic progression
                    if (!noOptions[noIndex].startsWith("0")) {
                        // Found a valid "No" option
                        selectedYesIndex = noIndex
                        return true
                    }
                } else {
                    // Stop at the end of the price range
                    if (absoluteProgress + i == if (isIntermediateMode()) 13 else 11) return false
                    val noIndex = (absoluteProgress + i) % totalOptions // Ensure cyclic progression
                    if (!noOptions[noIndex].startsWith("0")) {
                        // Found a valid "No" option
                        selectedYesIndex = noIndex
                        return true
                    }
                }
            }

            // No available "No" options
            selectedNoIndex = -1
            selectedYesIndex = -1
            return false
        }

        // Once an index exists the search starts from the seekbar, so repeated revise taps keep
        // stepping on; before that it starts from the market price. The +1 skips the start itself:
        // market 6.0 on 11 positions is index 6, so the search begins at 7.
        return when (priceType) {
            1 -> {
                // Use the seekbar position once an index was selected, otherwise the index of the current price
                val absoluteProgress =
                    if (selectedYesIndex != -1) binding.includeSeekbar.seekBarQuantity.progress else indexForPrice(
                        currentPrice
                    )
                findNoOption(absoluteProgress + 1)
            }

            else -> {
                // Use the seekbar position once an index was selected, otherwise the index of the current price
                val absoluteProgress =
                    if (selectedNoIndex != -1) binding.includeSeekbar.seekBarQuantity.progress else indexForPrice(
                        currentPrice
                    )
                findYesOption(absoluteProgress + 1)
            }
        }
    }

    /**
     * Updates the platform fees text in the UI with formatted fee details.
     *
     * Without a platform fee in the opinion model the fee shown is a tenth of `platformFees`;
     * otherwise it is the model's fee times the quantity.
     *
     * @param platformFees The amount the fee is derived from when the model has no platform fee.
     */

    private fun updateFeesText(platformFees: Double) {
        // Example: with no model fee, 50.0 shows as 5.0; a model fee of "2" with quantity 10 shows
        // as 20.0. Only the first form also sets the medium font.
        binding.tvPlatformFees.text =
            if (opinionModel.platformFee.isEmpty())
                TextUtils.concat(
                    getString(R.string._platform_fees_title),
                    getString(
                        R.string._platform_fees_amount,
                        (platformFees.toFloat() / 10f).toString().formatNumber(),
                    ).createStyledText(
                        ContextCompat.getColor(requireContext(), R.color.fiord),
                        ResourcesCompat.getFont(requireContext(), R.font.poppins_medium)
                    )
                )
            else {
                TextUtils.concat(
                    getString(R.string._platform_fees_title),
                    getString(
                        R.string._platform_fees_amount,
                        opinionModel.platformFee.toDouble()
                            .times(multiplier).toString().formatNumber()
                    ).withColor(
                        ContextCompat.getColor(requireContext(), R.color.fiord)
                    )
                )
            }
    }

    /**
     * Resets the fee and amount information in the UI to zero.
     *
     */

    override fun hidePercentages() {
        // The fee reads 0 only when the model has no fee of its own; otherwise the model fee times
        // the quantity still shows.
        updateFeesText(0.0)
        updateFeesLabels(0f, 0f)

        val maxBalance =
            opinionModel.availableBalance
        val balanceAvailable = maxBalance.isNotEmpty()

        if (balanceAvailable) {
            // Compared with 0, so the fees panel shows for any balance of 0 or more.
            updateBalanceText(maxBalance.toFloat(), 0f)
            expandBottomSheet()
        } else {
            // Without a known balance neither fee panel is shown.
            binding.clFees.isVisible = false
            binding.clInsufficientBalance.isVisible = false
        }
        val text = binding.includeOpinions.etQuantity
        text.setSelection(text.text.length)
    }

    /**
     * Sets the quantity of the item and updates the trade value accordingly.
     *
     * This method adjusts the `multiplier` to the given quantity, updates the UI if needed,
     * and recalculates the trade value based on the new quantity.
     *
     * @param quantity The new quantity of the item to be set.
     * @param fromTextWatcher Indicates whether the method call is triggered by a text watcher.
     */

    internal fun setQuantity(quantity: Int, fromTextWatcher: Boolean) {
        multiplier = quantity
        // Calls from the text watcher pass true so the field is not rewritten while the user is
        // typing in it.
        if (!fromTextWatcher)
            binding.includeOpinions.etQuantity.setText(Editable.Factory().newEditable(quantity.toString()))
        // Uses the stored tradePrice, so the trade value follows the last seekbar price.
        updateTradeValue(quantity, tradePrice, opinionModel.unitValue)
    }

    /**
     * Updates the trade price display and related view model.
     *
     * This method sets the trade price in the user interface using a formatted string
     * and also updates the view model with the new trade price.
     *
     * @param tradePrice The trade price to be displayed and set in the view model.
     */

    private fun setTradePrice(tradePrice: Float) {
        binding.includeSeekbar.tvTradePrice.text = getString(R.string._trade_price_amt, tradePrice.toString())
        // setPriceType later overwrites selectedPrice with the market price of the chosen side.
        viewModel.selectedPrice = tradePrice.toDouble()
    }

    /**
     * Displays various informational dialogs based on the given type.
     *
     * - `1` shows the platform fees information dialog.
     * - `11` shows an insufficient balance dialog with options to top up or cancel.
     * - Any other value shows the platform fees charged dialog.
     *
     * @param type The type of dialog to display.
     */

    private fun showInfoDialog(type: Int) {
        when (type) {
            // Platform Fees Dialog
            1 -> {
                // Shown only while a context exists; the message depends on the model's fee and on
                // the revenue configuration.
                context?.let { context ->
                    val message = if (!opinionModel.defaultFee &&
                        opinionModel.platformFee.isZero())
                        // isZero is true for a non-empty fee other than "0" or "0.0", so this text
                        // carries the model's own fee.
                        getString(R.string._platform_fees_label, opinionModel.platformFee)
                    else {
                        // A missing configuration counts as flat; the per-unit fee text is used
                        // only for a non-flat share with a non-empty fee from the view model.
                        val revenueShare = viewModel.configStore.get("REVENUE_CONFIG") as RevenueShare?
                        val isFlat = revenueShare?.let { it.type == "flat" } ?: true
                        if (!isFlat &&
                            viewModel.getPlatformFee(opinionModel.unitValue).isNotEmpty()) {
                            getString(R.string._platform_fees_label_dynamic, viewModel.getPlatformFee(
                                opinionModel.unitValue
                            ))
                        } else {
                            getString(R.string._platform_fees_label_original)
                        }
                    }

                    // The message is parsed as HTML, so fee strings may carry markup; both buttons
                    // just close the dialog.
                    CustomDialog().show(
                        context,
                        HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY),
                        getString(R.string._ok_got_it),
                        dimension = R.dimen.dimen_16_sp,
                        dialogListener = object : DialogListener {
                            override fun onPositiveClick(dialog: Dialog) {
                                dialog.dismiss()
                            }

                            override fun onNegativeClick(dialog: Dialog) {
                                dialog.dismiss()
                            }
                        }
                    )
                }
            }

            // Insufficient Balance Dialog
            11 -> {
                // The positive button closes the dialog and then calls onTopUp; the negative
                // button only closes it.
                context?.let {
                    val titleText: String = getString(R.string._insufficient_balance)
                    val positiveBtnText: String = getString(R.string._top_up)
                    val negativeBtnText: String = getString(R.string.cancel)
                    CustomDialog().show(
                        context = it,
                        title = titleText,
                        positiveButtonText = positiveBtnText,
                        dialogListener = object : DialogListener {
                            override fun onPositiveClick(dialog: Dialog) {
                                dialog.dismiss()
                                onTopUp()
                            }

                            override fun onNegativeClick(dialog: Dialog) {
                                dialog.dismiss()
                            }
                        },
                        negativeButtonText = negativeBtnText,
                        dimension = R.dimen.dimen_16_sp
                    )
                }
            }

            // Platform Fees Charged Dialog
            else -> {
                // requireContext throws when the fragment is detached, where the two branches
                // above do nothing instead.
                CustomDialog().show(
                    requireContext(),
                    getString(R.string._platform_fees_charged),
                    getString(R.string._ok_got_it),
                    dimension = R.dimen.dimen_16_sp,
                    dialogListener = DismissDialogListener(NoOpCallback.NO_OP)
                )
            }
        }
    }


    private fun showInstantMatch() {
        // Offers the side's market price from the model, not the seekbar price, in the high color
        // and semi-bold face.
        if (priceType == 1) {
            binding.includeSeekbar.tvAvailMatchQuan.text = TextUtils.concat(
                getString(R.string._instant_match_avail).createStyledText(
                    colorMain,
                    typefaceMedium
                ),
                (getString(R.string._rupee_symbol) + opinionModel.yesPrice).createStyledText(
                    colorHigh,
                    typefaceSemiBold
                )
            )
        } else {
            binding.includeSeekbar.tvAvailMatchQuan.text = TextUtils.concat(
                getString(R.string._instant_match_avail).createStyledText(
                    colorMain,
                    typefaceMedium
                ),
                (getString(R.string._rupee_symbol) + opinionModel.noPrice).createStyledText(
                    colorHigh,
                    typefaceSemiBold
                )
            )
        }
    }

    /**
     * Updates the matching range around the selected option's price.
     *
     * The lower and upper bounds are derived from the price and clamped to the price limits,
     * the two guidelines are moved to the matching positions and the quantity graph bars are
     * rebuilt, highlighting the bars that fall inside the range.
     */

    private fun updateIntermediateRange() {
        if (viewModel.isMatchingRangeEnabled()) {
            // The range is centred on the side's market price from the model, not on the seekbar
            // price.
            val price = if (priceType == 1) opinionModel.yesPrice else opinionModel.noPrice
            // Lower intermediate range
            val lowerRange = when {
                // Fixed lower bounds for some edge prices on 13 positions, otherwise two below.
                // Example: 4.0 gives 2.0, 9.7 gives 9.0, and 0.3 gives -1.7, which the clamp below
                // raises to 0.3.
                isIntermediateMode() -> when (price) {
                    2.0 -> 0.5
                    9.5 -> 8.0
                    9.7 -> 9.0
                    else -> price - 2
                }

                else -> when (price) {
                    // On 11 positions 9.5 gives 8.0 and 6.0 gives 4.0; 0.5 gives -1.5, which the
                    // clamp raises to 0.5.
                    9.5 -> 8.0
                    else -> price - 2
                }
            }

            // Higher intermediate range
            val higherRange = when {
                // Upper bounds on 13 positions: 0.3 gives 1.0, 0.5 gives 2.0 and 8.0 gives 9.5,
                // otherwise two above; 9.5 gives 11.5, which the clamp lowers to 9.7.
                isIntermediateMode() -> when (price) {
                    0.3 -> 1.0
                    0.5 -> 2.0
                    8.0 -> 9.5
                    else -> price + 2
                }

                else -> when (price) {
                    0.5 -> 2.0
                    else -> price + 2
                }
            }

            // Minimum and Maximum price limits for matching range
            val minPrice = if (isIntermediateMode()) .3f else .5f
            // Stored in the view model, where isPriceInRange reads them for the submit check and
            // the not-in-range message.
            viewModel.minMatchingPrice = if (lowerRange < minPrice) minPrice.toDouble() else lowerRange

            val maxPrice = if (isIntermediateMode()) 9.7f else 9.5f
            viewModel.maxMatchingPrice = if (higherRange > maxPrice) maxPrice.toDouble() else higherRange

            // Move the guidelines for the lower and higher bounds
            val isIntermediateRange = isIntermediateMode()
            // The view model turns each bound into a fraction of the seekbar width, which the two
            // guidelines take as guidePercent to mark the range.
            val lowerMatchingRange = viewModel.pricePosition(viewModel.minMatchingPrice, isIntermediateRange).toDouble()
            val higherMatchingRange = viewModel.pricePosition(viewModel.maxMatchingPrice, isIntermediateRange).toDouble()

            binding.includeSeekbar.guideline.updateLayoutParams<ConstraintLayout.LayoutParams> {
                guidePercent = lowerMatchingRange.toFloat()
            }
            binding.includeSeekbar.guidelineEnd.updateLayoutParams<ConstraintLayout.LayoutParams> {
                guidePercent = higherMatchingRange.toFloat()
            }


            val updatedPriceType = priceType
            val selectedPriceType = opinionModel
            val isIntermediate =
                isIntermediateMode()

            val positions = viewModel.quantityBars
            val selectedValue = if (updatedPriceType == 1) selectedPriceType.yesPrice else selectedPriceType.noPrice
            val list = buildList {
                val priceRanges = if (updatedPriceType == 1) {
                    // Bars show the quantities from the list read for the current side; every
                    // entry must parse as an integer, or String.toInt throws
                    // NumberFormatException.
                    viewModel.noQuantities.map { it.toInt() }
                } else {
                    viewModel.yesQuantities.map { it.toInt() }
                }
                addAll(priceRanges)
            }

            positions.setValue(
                list.mapIndexed { index, value ->
                    val optionTextPrice = viewModel.priceAt(index, isIntermediate)

                    // A bar is highlighted when its price lies from the lower bound up to one
                    // below the upper bound, and every bar is highlighted when the side's price is
                    // 8 or more. Example: a range of 4.0 to 8.0 highlights bars priced 4 to 7.
                    val isSelected =
                        (viewModel.minMatchingPrice <= optionTextPrice &&
                                optionTextPrice <= viewModel.maxMatchingPrice - 1)
                                || selectedValue >= 8
                                || (selectedValue >= 9 && viewModel.isIntermediatePricingEnabled())

                    // Bar width grows with quantity: 7 gives 6, 15 gives 12, 25 gives 18 and 40
                    // gives 24.
                    val percentWidth = when {
                        value < 10 -> 6   // 1-digit numbers
                        value < 20 -> 12  // 2-digit numbers
                        value < 30 -> 18  // Another range
                        value >= 30 -> 24
                        else -> 6
                    }
                    val color = if (isSelected)
                        ColorTokens.BarHighlight
                    else
                        ColorTokens.BarDefault

                    (percentWidth to color)
                }
            )
        }
    }

    /**
     * Sets the price type and updates the UI accordingly.
     *
     * This method configures the price type for the UI, updates the selected button and text styles,
     * and adjusts various elements like padding and colors based on the new price type.
     *
     * @param type The price type to be set.
     *             1 - Selects "Yes".
     *             Any other value - Selects "No".
     */

    private fun setPriceType(type: Int) {
        priceType = type
        if (type == 1) {
            // The side's market price drives the seekbar position, the matching zone and the range
            // below; tradePrice keeps its previous value.
            currentPrice = opinionModel.yesPrice.toFloat()
            binding.tvYes.isSelected = true
            binding.tvNo.isSelected = false
            binding.tvYes.bringToFront()
            binding.tvYes.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvNo.setTextColor(ContextCompat.getColor(requireContext(), R.color._none_selected_text))
            // The unselected side gets 10 dp of padding toward the other button, while both keep 3
            // dp top and bottom.
            binding.tvNo.setPadding(
                0,
                context?.let { dpToPx(it, 3f).toInt() } ?: 0,
                context?.let { dpToPx(it, 10f).toInt() } ?: 0,
                context?.let { dpToPx(it, 3f).toInt() } ?: 0
            )
            binding.tvYes.setPadding(
                0,
                context?.let { dpToPx(it, 3f).toInt() } ?: 0,
                0,
                context?.let { dpToPx(it, 3f).toInt() } ?: 0
            )

            if (isListMode) {
                if (opinionModel.isInstantMatch) {
                    // Compares the previous tradePrice with the new market price, since a side
                    // switch leaves tradePrice unchanged.
                    if (tradePrice == currentPrice) {
                        showHighChance()
                    } else {
                        showInstantMatch()
                    }
                } else {
                    // Without instant match: high chance at the top position when No has quantity
                    // there; otherwise search onward, and when nothing is found the market
                    // position itself is selected and labelled.
                    val selectedIndex = indexForPrice(currentPrice)

                    if (isNoAvailable(selectedIndex)) {
                        hideRevise()
                        showHighChance()
                    } else {
                        // Wrapping is allowed only when the market position itself has no
                        // quantity.
                        if (advanceToNextAvailable(noOptions[selectedIndex].startsWith("0"))) {
                            updateOrderBookLabel(selectedYesIndex, false)
                        } else {
                            selectedYesIndex = selectedIndex
                            updateOrderBookLabel(selectedIndex, false)
                        }
                    }
                }
            }

        } else {
            currentPrice = opinionModel.noPrice.toFloat()
            binding.tvYes.isSelected = false
            binding.tvNo.isSelected = true
            binding.tvNo.bringToFront()
            binding.tvNo.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvYes.setTextColor(ContextCompat.getColor(requireContext(), R.color._none_selected_text))
            binding.tvYes.setPadding(
                context?.let { dpToPx(it, 10f).toInt() } ?: 0,
                context?.let { dpToPx(it, 3f).toInt() } ?: 0,
                0,
                context?.let { dpToPx(it, 3f).toInt() } ?: 0
            )
            binding.tvNo.setPadding(
                0,
                context?.let { dpToPx(it, 3f).toInt() } ?: 0,
                0,
                context?.let { dpToPx(it, 3f).toInt() } ?: 0
            )

            if (isListMode) {
                if (opinionModel.isInstantMatch) {
                    if (tradePrice == currentPrice) {
                        showHighChance()
                    } else {
                        showInstantMatch()
                    }
                } else {
                    // The No side does the same with yesOptions and selectedNoIndex.
                    val selectedIndex = indexForPrice(currentPrice)

                    if (isYesAvailable(selectedIndex)) {
                        hideRevise()
                        showHighChance()
                    } else {
                        if (advanceToNextAvailable(yesOptions[selectedIndex].startsWith("0"))) {
                            updateOrderBookLabel(selectedNoIndex, false)
                        } else {
                            selectedNoIndex = selectedIndex
                            updateOrderBookLabel(selectedIndex, false)
                        }
                    }
                }
            }
        }

        viewModel.selectedPrice = currentPrice.toDouble()

        // Example: 13 positions map 0.3 to 0, 0.5 to 1, 4.0 to 5 and 9.7 to 12; 11 positions map
        // 0.5 to 0, 7.0 to 7 and 9.5 to 10.
        val progressValue = if (isIntermediateMode()) when (currentPrice) {
            0.3f -> 0
            0.5f -> 1
            9.5f -> 13 - 2
            9.7f -> 13 - 1
            else -> currentPrice.toInt() + 1
        }
        else when (currentPrice) {
            0.5f -> 0
            9.5f -> 11 - 1
            else -> currentPrice.toInt()
        }

        // Set before the matching zone so that updateLiquidityLabels reads the new position.
        binding.includeSeekbar.seekBarQuantity.progress = progressValue

        setTradePrice(currentPrice)

        val predefinedPrices = if (isIntermediateMode()) DateUtils.RATINGS_EXTENDED else DateUtils.RATINGS

        if (currentPrice in predefinedPrices) {
            updateMatchingZone(currentPrice)
        } else {
            hideAvailMatch()
        }

        // Centres the range on the new side's price before the submit check uses it.
        updateIntermediateRange()

        updateSubmitForPrice()
    }

    /**
     * Submit is on only while the box is ticked and the price is in the matching range, as the
     * confirm box's listener sets it; the not-in-range message follows the price.
     */
    private fun updateSubmitForPrice() {
        binding.btnSubmit.isEnabled = binding.checkboxCnfrm.isChecked && isPriceInRange()
        if (binding.btnSubmit.isEnabled) {
            binding.btnSubmit.applyPrimaryButton()
        }
        updateIntermediateMsgState()
    }

    /**
     * Showcase callbacks: option selection and taps elsewhere are ignored, and dismissal reports
     * onDismiss without closing the sheet.
     */
    override fun onOptionSelected(position: Int) = Unit
    override fun onOtherTargetTapped() = Unit
    override fun onDismissed() = onDismiss()

    /**
     * Turns a price back into a seekbar position, matching setPriceType's mapping. Example: 13
     * positions turn 4.0 into 5 and 9.5 into 11; 11 positions turn any price between 0 and 1 into
     * 0 and 7.0 into 7.
     */
    private fun indexForPrice(price: Float): Int =
        if (isIntermediateMode()) {
            when {
                price > 0f && price == 0.3f -> 0
                price > 0f && price == 0.5f -> 1
                price == 9.5f -> 13 - 2
                price == 9.7f -> 13 - 1
                else -> (price + 1).toInt()
            }
        } else
            when {
                price > 0f && price < 1f -> 0
                price == 9.5f -> 10
                else -> price.toInt()
            }

    override fun onCircleTapped() {
        // A tap on the showcase circle acts as a tap on submit, through the shared click listener.
        binding.btnSubmit.performClick()
    }

    /**
     * Takes a live price update while the sheet is open: the two prices and the order-book
     * quantities per price position.
     */
    fun syncListenersWithData(
        yesPrice: Double,
        noPrice: Double,
        yesQuantities: List<String>,
        noQuantities: List<String>,
    ) {
        // Changes the current model and writes it back through the delegate; the option lists
        // change only in list mode, and nothing on screen is redrawn here.
        val model = opinionModel
        model.yesPrice = yesPrice
        model.noPrice = noPrice
        model.yesQuantities = yesQuantities
        model.noQuantities = noQuantities
        opinionModel = model
        if (isListMode) {
            yesOptions = yesQuantities
            noOptions = noQuantities
            viewModel.yesQuantities = yesQuantities
            viewModel.noQuantities = noQuantities
        }
    }

    companion object {
        fun newInstance() = OpinionsFragment()
    }

    /**
     * Returns `true` when the value is not empty and is neither "0" nor "0.0".
     */
    fun String.isZero(): Boolean {
        // Example: "2" gives true; "", "0" and "0.0" give false; "0.00" gives true, since only
        // those two exact spellings count.
        return !this.contentEquals("0") && !this.contentEquals("0.0") &&
                this.isNotEmpty()
    }
}
