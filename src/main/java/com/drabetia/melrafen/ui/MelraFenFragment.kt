/*
 * A bottom sheet where the user picks one poll option, sets a quantity and sees the stake and
 * projected winnings before submitting. onViewCreated reads the arguments and the optional order
 * config, preselects an option, wires the adapter, listeners and live-data observer, and seeds a
 * starting quantity. Every change of option or quantity ends in updatePotentialWin, which computes
 * stake and win and posts them to pollLiveData. showPotentialWin renders the figures into the
 * amount, win, fee and balance views and the option list. Submit reads those rendered texts back
 * and passes them to onQuantityChange, and every dismissal reports the confirmation flag through
 * onConfirmChange.
 */
package com.drabetia.melrafen.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.CompoundButton
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.dialog.CustomDialog
import app.dialog.DialogListener
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels

import app.intent2.IntentFactory
import app.melrafen.hilt.MelraFenSheetFragmentBase
import app.melrafen.hilt.PotentialWinView
import app.melrafen.hilt.BottomSheetViewState as MelraFenUiState
import app.melrafen.hilt.PollContentComposable
import app.melrafen.hilt.BottomSheetStateObserver
import app.showcase.ShowcaseListener
import app.feed.ui.PollAdapter
import com.bumptech.glide.request.RequestOptions as PollImageOptions
import androidx.transition.Fade as FadeTransition
import app.text.withTypeface as createTypefaceText
import app.text.formatNumber
import app.text.getScreenHeight
import app.text.hide
import app.text.ViewUtils
import extensions.isNumeric
import app.text.highlight as startAnimation
import app.text.colorText as toColorSpan
import app.user.userCategory
import app.user.exclusiveFees
import app.text.parseDate as toDate
import analytics.UserCategory
import poll.PollComponentType
import poll.PollWinType
import poll.MelraFenMetaDataDelegate

import com.bumptech.glide.Glide
import com.drabetia.common.model.OrderPlacementConfig
import com.drabetia.melrafen.data.model.MelraFenMetaData
import com.drabetia.melrafen.ui.viewmodel.MelraFenViewModel
import com.drabetia.prod.R
import com.drabetia.prod.databinding.FragmentPollingBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Date

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow

/**
 * Acts as the PotentialWinView that renders computed figures and as the ShowcaseListener whose
 * taps can trigger submit.
 */
class MelraFenFragment : MelraFenSheetFragmentBase(), PotentialWinView, ShowcaseListener {

    private lateinit var pollingAdapter: PollAdapter
    var pollMetaData: MelraFenMetaData by MelraFenMetaDataDelegate()
    internal lateinit var fadeTransition: FadeTransition
    internal val viewModel: MelraFenViewModel by activityViewModels()

    internal lateinit var binding: FragmentPollingBinding
    /**
     * Entry price per unit of quantity; the stake is basePrice × quantity, so a missing
     * "Base_price" argument (0) makes every stake 0.
     */
    var basePrice: Int = 0
    /**
     * Written by the adapter's progress callback for the selected row, and sent as the last
     * argument on submit.
     */
    var ratio = 0f
    /**
     * Submit passes, in order, the option id, the typed quantity, the stake parsed from
     * tvAmountPut, the displayed potential win (0.0 if unparseable) and ratio; the parameter names
     * do not match those values.
     */
    var onQuantityChange: (eventId: String, quantity: Int, positionId: Int, available_balance: Double, progress: Double)->Unit = { _, _, _, _, _ -> }
    /**
     * Parsed from the user's exclusiveFees text when it is non-empty, and compared against the
     * stake to colour the balance strip.
     */
    var availableBalance = 0.0
    var hasFees = false
    var timeLinkedBrierScore = false
    /**
     * -1 means no option; updatePotentialWin then prices against the first option instead.
     */
    var selectedPosition: Int = -1
    private var category = UserCategory.GENERAL.category
    /**
     * Set from the order config; when true, the quantity field is disabled and only the plus/minus
     * buttons change it.
     */
    private var quantityLocked = false
    /**
     * Lower bound for the minus button and for typed quantities; it stays 1 unless an order config
     * supplies another.
     */
    var minQuantity = 1
    /**
     * incrementStep and decrementStep replace the category-based step sizes only when
     * orderPlacementConfig is non-null.
     */
    var incrementStep = 1
    var decrementStep = 1
    var pollImage: String? = null
    var pollType: PollComponentType = PollComponentType.SelectablePoll
    var orderPlacementConfig: OrderPlacementConfig? = null
    var entryDate: String? = null
    var expiryDate: String? = null
    /**
     * Starts true, follows the checkbox, and is cleared by submit before dismissal; onDismiss
     * hands the final value to onConfirmChange.
     */
    var confirmed = true
    var onConfirmChange: (Boolean) -> Unit = {}

    // SheetCheckedListener's poll-sheet case (kind 0): a tick turns Submit on for a quantity within
    // 1 and the quantity watcher's cap; an untick always turns it off.
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        confirmed = isChecked
        val quantityText = binding.includeOpinions.etQuantity.text
        // A tick with a blank or out-of-range quantity leaves the Submit button in whatever state
        // it already had.
        if (!isChecked) {
            ViewUtils.applyDisabledButton(binding.btnSubmit)
        } else if (ViewUtils.isNotBlank(quantityText) &&
            quantityText.toString().toInt() in 1..(if (viewModel.isNewUser()) 30 else 300)) {
            ViewUtils.applyPrimaryButton(binding.btnSubmit)
        }
    }

    private val clickListener = View.OnClickListener { clickedView ->
        when (clickedView) {
            binding.btnCancel -> dismiss()
            // An unparseable field counts as 0, so plus from an empty field jumps to one step.
            binding.includeOpinions.imgPlus -> adjustQuantity(
                binding.includeOpinions.etQuantity.text.toString().toIntOrNull() ?: 0, "plus_button"
            )
            binding.includeOpinions.imgMins -> adjustQuantity(
                binding.includeOpinions.etQuantity.text.toString().toIntOrNull() ?: 0, "minus_button"
            )
            // ClickRouterB's poll-sheet case (kind 6): submit sends the selected option, the
            // quantity, the amount and the potential win shown, then closes the sheet unconfirmed.
            binding.btnSubmit -> {
                // Reads the adapter's selection rather than the fragment's selectedPosition;
                // onOptionSelected keeps the two in step.
                val optionId = pollMetaData.pollingList[pollingAdapter.selectedPosition].id
                // tvAmountPut holds the rupee symbol followed by the plain integer count from
                // showPotentialWin, so stripping the symbol leaves an Int.
                val amount = binding.includeOpinions.tvAmountPut.text.toString()
                    .removePrefix(getString(R.string._rupee_symbol)).toInt()
                val potentialWin = binding.includeOpinions.tvPotentialWin.text.toString()
                    .removePrefix(getString(R.string._rupee_symbol)).toDoubleOrNull()
                onQuantityChange(
                    optionId,
                    binding.includeOpinions.etQuantity.text.toString().toInt(),
                    amount,
                    potentialWin ?: 0.0,
                    ratio.toDouble()
                )
                // Cleared before dismissing so the onDismiss callback reports false for a
                // submitted order.
                confirmed = false
                dialog?.dismiss()
            }
            // The platform fee info: the configured percentage (20 when absent or blank).
            binding.imgExclusiveFees -> {
                val fees = (viewModel.appConfig.get("POLL_PLATFORM_FEES") as String?)
                    ?.takeIf { it.isNotBlank() }?.toFloat() ?: 20f
                CustomDialog().show(
                    requireContext(),
                    HtmlCompat.fromHtml(getString(R.string._platform_fees_label_poll, fees.toString().formatNumber()), 0),
                    getString(R.string.okay_got_it),
                    "",
                    R.dimen.dimen_16_sp,
                    object : DialogListener {
                        override fun onPositiveClick(dialog: Dialog) {}
                        override fun onNegativeClick(dialog: Dialog) {
                            dialog.dismiss()
                        }
                    }
                )
            }
        }
    }

    lateinit var intentFactory: IntentFactory
    override fun onOtherTargetTapped() {
        if (pollType == PollComponentType.SubmitButton){
            binding.btnSubmit.performClick()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPollingBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getInt yields 0 when the key is missing, the same as when there are no arguments.
        basePrice = arguments?.getInt("Base_price") ?: 0
        // For users who are not new, the option is chosen by pool share (amount ÷ prizePool); with
        // amounts 200, 500 and 500 out of 1000, the `<=` comparison picks index 2.
        selectedPosition = if (!viewModel.user.isNewUser()) {
            // Preselect the last option with the highest share of the prize pool
            var maxRatio = 0f
            var maxRatioIndex = 0
            for (index in pollMetaData.pollingList.indices) {
                val optionRatio = pollMetaData.pollingList[index].amount / pollMetaData.prizePool.toFloat()
                if (maxRatio <= optionRatio) {
                    maxRatioIndex = index
                    maxRatio = optionRatio
                }
            }
            maxRatioIndex
        } else {
            // New users keep the position passed in, defaulting to 0.
            arguments?.getInt("Poll_selected_pos") ?: 0
        }
        binding.tvTitle.text = arguments?.getString("Poll_title")
        pollImage = arguments?.getString("Poll_image")
        entryDate = arguments?.getString("poll_entry_date")
        expiryDate = arguments?.getString("poll_expiry_date")
        timeLinkedBrierScore = arguments?.getBoolean("time_linked_brier_score") ?: false
        orderPlacementConfig = arguments?.getParcelable("Order_placement_config")
        // An order config overrides the step sizes, the minimum and the editor lock; without one,
        // these fields keep their defaults.
        if (orderPlacementConfig != null){
            decrementStep = orderPlacementConfig!!.decrementFactor
            incrementStep = orderPlacementConfig!!.incrementFactor
            minQuantity = orderPlacementConfig!!.minQuantity
            quantityLocked = orderPlacementConfig!!.isQuantityEditorBlocked
        }
        binding.run {
            includeOpinions.imgPotentialWin.visibility = View.GONE
            ivTopArrow.run {
                startAnimation()
                // Tapping the arrow expands the sheet, or collapses it once expanded (the arrow
                // case of the R8-merged SheetClickListener).
                setOnClickListener {
                    if ((dialog as? BottomSheetDialog?)?.findViewById<View>(
                            com.google.android.material.R.id.design_bottom_sheet
                        )?.let {
                            BottomSheetBehavior.from(it).state
                        } != BottomSheetBehavior.STATE_EXPANDED
                    ) {
                        (dialog as? BottomSheetDialog?)?.findViewById<View>(
                            com.google.android.material.R.id.design_bottom_sheet
                        )?.let { view?.let { it1 -> BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED } }
                    } else {
                        (dialog as? BottomSheetDialog?)?.findViewById<View>(
                            com.google.android.material.R.id.design_bottom_sheet
                        )?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_COLLAPSED }
                    }
                }

            }
            // Only disables typing; plus and minus still change the value through
            // updatePotentialWin.
            if(quantityLocked){
                includeOpinions.etQuantity.isEnabled = false
            }
        }

        // A non-empty value must parse as a number; it turns on the balance strip that
        // showPotentialWin colours.
        viewModel.user.exclusiveFees.apply {
            if (this.isNotEmpty()){
                availableBalance = this.toDouble()
                hasFees = true
                binding.clFees.visibility = View.VISIBLE
            }
        }
        // Shows the prize pool in emerald followed by a grey volume label.
        binding.tradersVolume.text = TextUtils.concat(
            (getString(R.string._rupee_symbol) + pollMetaData.prizePool)
                .toColorSpan(ContextCompat.getColor(requireContext(), R.color.emerald)),
            getString(R.string._volume_short)
                .toColorSpan(ContextCompat.getColor(requireContext(), R.color.grey_chateau_text))
        )
        binding.imgExclusiveFees.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_info_new))
        val glideRequest = Glide.with(this)
        glideRequest.load(pollImage).apply(PollImageOptions()).into(binding.imgEvent)
        // Selectable rows with percentages; the selected row's share becomes ratio, which the
        // submit sends.
        pollingAdapter = PollAdapter(
            isClickable = true,
            showPercentage = true,
            compactSpacing = true,
            setSelectedPosition = { position: Int -> onOptionSelected(position) },
            setSelectedPositionProgress = { progress: Float -> ratio = progress }
        )
        fadeTransition = FadeTransition().apply {
            interpolator = LinearInterpolator()
            duration = 500
        }

        binding.includeOpinions.run {
            etQuantity.run {
                // Places the cursor after any existing text before the watcher is attached.
                setSelection(text.length)
                // Attached before the starting quantity is written below, so that first write
                // already passes through this watcher.
                addTextChangedListener(app.melrafen.hilt.QuantityTextWatcher(this@MelraFenFragment, this))
            }
        }
        binding.rvPoll.adapter = pollingAdapter
        binding.checkboxCnfrm.setOnCheckedChangeListener(checkedChangeListener)
        // Applies the preselected option before the first render so the right row shows as
        // selected.
        pollingAdapter.selectedPosition = selectedPosition
        category = viewModel.user.userCategory
        // Starting quantity: the config's minimum if present, 1 for new, guest or anonymous users,
        // 10 for GENERAL, 50 for POWER, otherwise 1.
        if (orderPlacementConfig != null){
            updatePotentialWin(minQuantity)
        }
        else if (UserCategory.NEW_USER.category == category || viewModel.isGuestOrAnonymous()) {
            updatePotentialWin(1)
        } else if (UserCategory.GENERAL.category == category) {
            updatePotentialWin(10)
        } else if (UserCategory.POWER.category == category) {
            updatePotentialWin(50)
        } else {
            updatePotentialWin(1)
        }
        binding.promoStrip.setContent {
            PollContentComposable(this@MelraFenFragment)()
        }
        (dialog as? BottomSheetDialog?)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            // When the sheet container is found, the peek height becomes the screen height so the
            // collapsed sheet opens at full height.
            val height = this.requireContext().getScreenHeight()
            BottomSheetBehavior.from(it).peekHeight = height.toInt()
        }
        binding.apply {
            btnCancel.setOnClickListener(clickListener)
            btnSubmit.setOnClickListener(clickListener)
            includeOpinions.imgPlus.setOnClickListener(clickListener)
            includeOpinions.imgMins.setOnClickListener(clickListener)
            imgExclusiveFees.setOnClickListener(clickListener)
        }
        // Each PotentialWinState posted by updatePotentialWin arrives here on the main thread
        // while the view lifecycle is active.
        viewModel.pollLiveData.observe(viewLifecycleOwner, BottomSheetStateObserver(this))
    }

    /**
     * Keeps the top arrow pointing down when expanded and up when collapsed; dragging and settling
     * states leave its rotation unchanged.
     */
    private inner class ArrowRotationCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            val arrow = binding.ivTopArrow
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    arrow.rotation = 180.0F
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    arrow.rotation = 0.0F
                }
            }
        }


        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The callback is attached once the dialog is shown, when the sheet container can be
            // found by its Material id.
            setOnShowListener { shownDialog ->
                (shownDialog as? BottomSheetDialog)?.findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet
                )?.let { sheet ->
                    BottomSheetBehavior.from(sheet).addBottomSheetCallback(ArrowRotationCallback())
                }
            }
        }
    }

    /**
     * A showcase tap submits only when pollType is SubmitButton; with the default SelectablePoll
     * it does nothing.
     */
    override fun onCircleTapped() {
        if (pollType == PollComponentType.SubmitButton){
            binding.btnSubmit.performClick()
        }
    }

    /**
     * Called by the adapter on row taps: it expands the sheet if needed and reprices with the
     * quantity currently typed.
     */
    override fun onOptionSelected(i: Int) {
        pollingAdapter.selectedPosition = i
        if ((dialog as? BottomSheetDialog?)?.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )?.let {
                BottomSheetBehavior.from(it).state
            } != BottomSheetBehavior.STATE_EXPANDED
        ) {
            (dialog as? BottomSheetDialog?)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        updateSelectedPosition(i)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, including Cancel, so onConfirmChange receives whatever the
        // checkbox or submit last set.
        onConfirmChange(confirmed)
    }

    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        val quantityInputText = binding.includeOpinions.etQuantity.text
        // Non-numeric or empty text counts as quantity 0, giving a stake of 0.
        val amountTypedQuantity = quantityInputText.run { if (this.isNumeric()) Integer.parseInt(binding.includeOpinions.etQuantity.text.toString()) else 0 }
        // fromInput is true because the quantity came from the field, so the field is not
        // rewritten.
        updatePotentialWin(amountTypedQuantity,true)
    }

    fun hideMaxQty(){
        if (binding.includeOpinions.tvMaxQty.isVisible){
            binding.includeOpinions.tvMaxQty.hide()
        }
    }

    /**
     * Works out the stake (basePrice × quantity) and the projected winnings for the selected
     * option, then posts both as MelraFenUiState.PotentialWin. Unless fromInput is true, the
     * quantity is first written into the field. Writing it fires QuantityTextWatcher, which calls
     * back with fromInput = true so the text is not written again and the calls do not loop.
     */
    internal fun updatePotentialWin(quantity: Int,fromInput: Boolean = false) {
        if (!fromInput){
            binding.includeOpinions.etQuantity.run {
                text = Editable.Factory().run {
                    newEditable(
                        quantity.toString()
                    )
                }
            }
        }
        // pollingList must be non-empty, since both branches index into it.
        val polledValue = if(selectedPosition == -1)
            pollMetaData.pollingList[0].amount
        else
            pollMetaData.pollingList[selectedPosition].amount
        val totalScore = if(selectedPosition == -1)
            pollMetaData.pollingList[0].score
        else pollMetaData.pollingList[selectedPosition].score
        val model = viewModel
        val isTimeLinkedBrierScore = timeLinkedBrierScore
        val pollEntryPrice = basePrice
        // The prize pool is truncated to a whole number before it is compared and added to.
        val prizePool = pollMetaData.prizePool.toDouble().toInt()
        val pollEntryDate = entryDate
        val pollExpiryDate = expiryDate
        val amount = pollEntryPrice * quantity
        // orderAmount is set at once, while the UI state below is posted and delivered later; if
        // several are posted before delivery, only the last reaches the observer.
        model.orderAmount.value = amount.toFloat()
        var potentialWin = amount.toFloat()
        var status = PollWinType.CALCULATED_POTENTIAL_WIN
        // When the option already holds the whole pool, the win equals the stake and is tagged
        // EQUAL_POTENTIAL_WIN.
        if (polledValue == prizePool) {
            status = PollWinType.EQUAL_POTENTIAL_WIN
        } else {
            val newPolledValue = polledValue + amount
            val newPrizePool = prizePool + amount
            // Squared share of the new pool held by the other options; e.g. option 200, pool 1000,
            // stake 50 gives (1 − 250/1050)² ≈ 0.5805.
            var brierFactor = (1 - newPolledValue.toFloat() / newPrizePool).toDouble().pow(2).toFloat()
            // Time linking divides the factor by the remaining share of the poll's lifetime; with
            // start 0h, end 10h and now 5h the ratio is about 0.5, so the factor roughly doubles.
            if (isTimeLinkedBrierScore) {
                val startDate = pollEntryDate?.toDate("yyyy-MM-dd HH:mm")
                val endDate = pollExpiryDate?.toDate("yyyy-MM-dd HH:mm")
                // If either date string is null, no time scaling is applied.
                if (startDate != null && endDate != null) {
                    // Scale the score by the share of the poll's lifetime that is still left
                    val closeTime = max(Date().time, endDate.time) + 60000L
                    // The one-minute pad keeps remainingTime positive, so after expiry the ratio
                    // becomes very small and the factor very large.
                    val remainingTime = closeTime - Date().time
                    val totalTime = closeTime - startDate.time
                    if (totalTime != 0L) {
                        val timeRatio = abs(remainingTime.toDouble() / totalTime)
                        if (timeRatio != 0.0) {
                            brierFactor = (brierFactor / timeRatio).toFloat()
                        }
                    }
                }
            }
            // Continuing the example, 0.5805 × 50 ≈ 29.0; with option score 100 the share is 29.0
            // / 129.0 ≈ 0.225, and the win is (1050 − 250) × 0.225 ≈ 180.
            val weightedScore = brierFactor * potentialWin
            val share = weightedScore / (totalScore + weightedScore)
            // share is NaN when score and weighted score are both 0 (e.g. a stake of 0), and the
            // win then becomes 0.
            potentialWin = (newPrizePool - newPolledValue) * (if (share.isNaN()) 0.0F else share)
        }
        model.pollLiveData.postValue(MelraFenUiState.PotentialWinState(amount, potentialWin, status))
    }

    override fun showPotentialWin(count: Int, potentialWin: Float, potentialWinStatus: PollWinType) {
        // Fee shown is the configured percentage (20 when absent or blank) of the potential win
        // only; 20% of 180 gives 36.
        binding.tvPlatformFees.text = TextUtils.concat(
            getString(R.string._platform_fees_title),
            getString(R.string._platform_fees_amount, (((viewModel.appConfig.get("POLL_PLATFORM_FEES") as String?)?.run {
                if (this.isNotBlank()) this.toFloat() else 20f
            } ?: 20f) / 100f * potentialWin).toDouble().toString().formatNumber())
                .toColorSpan(ContextCompat.getColor(requireContext(), R.color.fiord))
        )
        Log.d(MelraFenFragment::class.simpleName, "Items - ${count} ${potentialWin}")
        binding.includeOpinions.run {
            tvAmountPut.apply {
                text = context.getString(R.string._rupee_symbol)
                append(
                    count.toString().createTypefaceText(
                        ResourcesCompat.getFont(
                            context,
                            R.font.poppins_medium
                        )
                    )
                )
            }
            // Shows the stake plus the projected win, so the figure is the total payout; submit
            // reads it back as a Double.
            tvPotentialWin.apply {
                text = context.getString(R.string._rupee_symbol)
                append(
                    (count + (potentialWin)).toString().formatNumber().createTypefaceText(
                        ResourcesCompat.getFont(
                            context,
                            R.font.poppins_medium
                        )
                    )
                )
            }
            pollingAdapter.run {
                // Adds this stake to the pool total and to the selected row so the percentages
                // reflect the order being placed.
                this.totalVotes = pollMetaData.prizePool.toDouble().toInt() + count
                selectedVoteCount = count
            }
            // The list is submitted once; later calls only refresh the rows so the new totals are
            // redrawn.
            if (pollingAdapter.currentList.isEmpty()) {
                pollingAdapter.submitList(pollMetaData.pollingList)
            } else {
                pollingAdapter.notifyDataSetChanged()
            }
            if (hasFees){
                // Compares the balance with the stake: a shortfall gives a warning background and
                // cranberry text, otherwise light purple and emerald.
                if (availableBalance < count){
                    binding.clFees.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color._warning_))
                    binding.tvAvailableBalance.text = TextUtils.concat(
                        getString(R.string._avail_balance),
                        (getString(R.string._rupee_symbol) + availableBalance.toString().formatNumber())
                            .toColorSpan(ContextCompat.getColor(requireContext(), R.color.cranberry))
                    )
                }
                else {
                    binding.clFees.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color._light_purple))
                    binding.tvAvailableBalance.text = TextUtils.concat(
                        getString(R.string._avail_balance),
                        (getString(R.string._rupee_symbol) + availableBalance.toString().formatNumber())
                            .toColorSpan(ContextCompat.getColor(requireContext(), R.color.emerald))
                    )
                }
            }
            // Guests and anonymous users get greyed, non-clickable plus/minus buttons and a
            // disabled field, reapplied on every render.
            if (viewModel.isGuestOrAnonymous()){
                imgPlus.drawable.run {
                    colorFilter = PorterDuffColorFilter(
                        ContextCompat.getColor(requireContext(), R.color._grey_3),
                        PorterDuff.Mode.SRC_IN
                    )
                    imgPlus.setImageDrawable(this)
                }
                imgPlus.setBackgroundResource(R.drawable.disabled_ripple)
                imgMins.drawable.run {
                    colorFilter = PorterDuffColorFilter(
                        ContextCompat.getColor(requireContext(), (R.color.box_stroke)),
                        PorterDuff.Mode.SRC_IN
                    )
                    imgMins.setImageDrawable(this)
                }
                imgMins.setBackgroundResource(R.drawable.disable_stroke)
                etQuantity.isEnabled = false
                imgPlus.isClickable = false
                imgMins.isClickable = false
            }
        }
    }

    /**
     * limit is the current quantity; plus moves up by one step to at most the cap, and minus moves
     * down to no less than minQuantity.
     */
    fun adjustQuantity(limit: Int, type: String) {
        // Without a config, the step is 5 for GENERAL, 10 for POWER and 1 for everyone else.
        val incrementFactor = if (orderPlacementConfig != null) incrementStep else
        when (category) {
            UserCategory.GENERAL.category -> 5
            UserCategory.POWER.category -> 10
            else -> 1
        }
        val decrementFactor = if (orderPlacementConfig != null) decrementStep else
        when (category) {
            UserCategory.GENERAL.category -> 5
            UserCategory.POWER.category -> 10
            else -> 1
        }
        if (type == "plus_button") {
            val maxLimit = if (viewModel.isLimitedUser) 30 else 300
            // At the cap nothing happens; e.g. GENERAL at 298 goes to 300 rather than 303.
            if (limit < maxLimit) {
                if (limit + incrementFactor < maxLimit) {
                    updatePotentialWin(limit + incrementFactor)
                } else {
                    updatePotentialWin(maxLimit)
                }
            }
        } else {
            // At or below the minimum nothing happens; e.g. 3 with step 5 and minimum 1 goes to 1.
            if (limit > minQuantity) {
                if ((limit - decrementFactor) > minQuantity) {
                    updatePotentialWin(limit - decrementFactor)
                } else {
                    updatePotentialWin(minQuantity)
                }
            }
        }
    }


    /**
     * Clamps typed quantities to the cap and reprices valid entries without writing them back.
     */
    inner class QuantityTextWatcher(private val amountInput: EditText) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            // Empty or non-integer text is ignored and leaves the last figures on screen.
            val quantity = s.toString().toIntOrNull() ?: return
            val maxLimit = if (viewModel.isLimitedUser) 30 else 300
            // Above the cap (30 for limited users, else 300), e.g. 45 with cap 30, the field is
            // rewritten to 30; that write fires this method again with 30.
            if (quantity > maxLimit) {
                updatePotentialWin(maxLimit)
                // Moves the cursor to the end of the rewritten text.
                amountInput.setSelection(amountInput.text.length)
            } else if (quantity >= minQuantity) {
                hideMaxQty()
                updatePotentialWin(quantity, true)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // unused
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // unused
        }
    }

    override fun onDismissed() {
        // unused
    }

    companion object

}
