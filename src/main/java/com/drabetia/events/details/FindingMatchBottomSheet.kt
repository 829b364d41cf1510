/*
 * Shows a radar animation while a match is sought for a placed opinion, then after a fixed delay
 * swaps in a result panel filled from opinionModel and the matched opinion. onCreateView binds the
 * views by hand and registers the stub's inflate listener. onViewCreated inflates the stub at once
 * but keeps it hidden, then starts the animations and a one-shot timer. When the timer ends, the
 * match is fetched from viewModel and written into resultBinding, which is touched only through
 * safe calls. onDestroyView stops the endless typing animation started when no opponent is found.
 */
package com.drabetia.events.details

import android.animation.ValueAnimator
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBindings
import databinding.ExploreViewBinding
import app.databinding.LoginBinding
import app.opinion.MatchedOpinionResponse
import app.opinion.ui.OpinionModelArgument
import app.text.ViewUtils
import app.ui.handlers.HandlerProvider
import app.ui.handlers.ExploreViewBinder
import app.ui.handlers.TextCountAnimatorListener
import com.better.opinions.OpinionModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.math.RoundingMode
import java.text.DecimalFormat

class FindingMatchBottomSheet : BottomSheetDialogFragment() {
    /**
     * Read when the view is set up and when the timer ends. It supplies prices, the winning amount
     * and selectedOption, where 1 means the Yes side and any other value means No.
     */
    var opinionModel: OpinionModel by OpinionModelArgument()
    /**
     * Queried only once, when the timer finishes. If it is null, matchedOpinion stays null and the
     * panel shows the still-searching state.
     */
    var viewModel: HandlerProvider? = null
    /**
     * Assigned in onCreateView, and onViewCreated relies on that having happened first.
     */
    internal lateinit var binding: LoginBinding
    /**
     * Every write to the result panel goes through safe calls, so while this is null those writes
     * are skipped.
     */
    var resultBinding: ExploreViewBinding? = null
    var matchedOpinion: MatchedOpinionResponse? = null
    /**
     * Holds only the most recently started animator, so onDestroyView can cancel its infinite
     * repeat.
     */
    private var typingAnimator: ValueAnimator? = null

    /**
     * Invoked right after the dialog is dismissed from the result panel's dismiss button.
     */
    var onCancelClick: () -> Unit = {}
    /**
     * Keeps at most one decimal and truncates instead of rounding, so 6.78 becomes "6.7" and 5.0
     * becomes "5".
     */
    var priceFormat = DecimalFormat("#.#").apply {
        roundingMode = RoundingMode.DOWN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Back presses and outside taps cannot close the sheet, so the dismiss button is the only
        // exit shown here.
        isCancelable = false
        val view = inflater.inflate(com.drabetia.prod.R.layout.fragment_finding_match, container, false)
        // Id of the view looked up last, reported when that view is missing
        var missingId = com.drabetia.prod.R.id.clFindingMatch
        // Required views are looked up one at a time, and each success moves missingId to the next
        // one. The first view that is absent is the one named in the exception.
        val clFindingMatch = ViewBindings.findChildViewById<ConstraintLayout>(view, com.drabetia.prod.R.id.clFindingMatch)
        if (clFindingMatch != null) {
            missingId = com.drabetia.prod.R.id.iv_radar
            val ivRadar = ViewBindings.findChildViewById<AppCompatImageView>(view, com.drabetia.prod.R.id.iv_radar)
            if (ivRadar != null) {
                missingId = com.drabetia.prod.R.id.iv_radar_users
                val ivRadarUsers = ViewBindings.findChildViewById<AppCompatImageView>(view, com.drabetia.prod.R.id.iv_radar_users)
                if (ivRadarUsers != null) {
                    missingId = com.drabetia.prod.R.id.tv_finding_match_for_you
                    val tvFindingMatchForYou = ViewBindings.findChildViewById<AppCompatTextView>(view, com.drabetia.prod.R.id.tv_finding_match_for_you)
                    if (tvFindingMatchForYou != null) {
                        missingId = com.drabetia.prod.R.id.tv_opinion_placed_title
                        val tvOpinionPlacedTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, com.drabetia.prod.R.id.tv_opinion_placed_title)
                        if (tvOpinionPlacedTitle != null) {
                            missingId = com.drabetia.prod.R.id.view_stub_match_found
                            val viewStubMatchFound = ViewBindings.findChildViewById<ViewStub>(view, com.drabetia.prod.R.id.view_stub_match_found)
                            if (viewStubMatchFound != null) {
                                binding = LoginBinding(
                                    view as ConstraintLayout,
                                    clFindingMatch,
                                    ivRadar,
                                    ivRadarUsers,
                                    tvFindingMatchForYou,
                                    tvOpinionPlacedTitle,
                                    viewStubMatchFound,
                                    0,
                                )
                                // Registered before onViewCreated inflates the stub, so the
                                // listener sees that inflation.
                                viewStubMatchFound.setOnInflateListener(ExploreViewBinder(this))
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Inflating early means the result layout exists before the timer fires. Once inflated,
        // the stub passes visibility calls on to the inflated layout, so this hides the result
        // panel.
        binding.viewStubMatchFound.inflate()
        binding.viewStubMatchFound.visibility = View.GONE
        binding.clFindingMatch.visibility = View.VISIBLE

        // Picks the frame list for the user's side; any value other than 1 uses the "no" variant.
        if (opinionModel.selectedOption == 1){
            binding.ivRadarUsers.setBackgroundResource(com.drabetia.prod.R.drawable.drawable_users_anim_list)
        } else {
            binding.ivRadarUsers.setBackgroundResource(com.drabetia.prod.R.drawable.drawable_users_anim_list_no)
        }

        (binding.ivRadar.background as AnimationDrawable).start()
        (binding.ivRadarUsers.background as AnimationDrawable).start()

        // Flag 0 is the legacy HTML parsing mode.
        binding.tvFindingMatchForYou.text =
            HtmlCompat.fromHtml(getString(com.drabetia.prod.R.string._finding_a_match_for_you), 0)

        // The tick interval equals the total time, so onTick does nothing and the timer acts as a
        // single 4.3-second delay.
        object : CountDownTimer(4300, 4300) {

            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // The match is read only at this moment; a later change in viewModel is not
                // reflected.
                matchedOpinion = viewModel?.getMatchedOpinion()
                // The panels are swapped before the context check, so the radar is hidden even if
                // the fragment has detached.
                binding.viewStubMatchFound.visibility = View.VISIBLE
                binding.clFindingMatch.visibility = View.GONE

                // When detached, it returns early and the result texts are left unfilled.
                val context = this@FindingMatchBottomSheet.context ?: return

                resultBinding?.winnerTakes?.text =
                    getString(com.drabetia.prod.R.string.winner_takes, opinionModel.winningAmount.toString())

                val yesTextView = resultBinding?.yesAmount
                // Each amount starts with the rupee symbol, and the price is appended in the
                // Poppins Medium typeface.
                yesTextView?.text = context.getString(com.drabetia.prod.R.string._rupee_symbol)
                yesTextView?.append(
                    ViewUtils.createTypefaceText(
                        opinionModel.yesPrice.toString(),
                        ResourcesCompat.getFont(context, com.drabetia.prod.R.font.poppins_medium),
                    ),
                )
                val noTextView = resultBinding?.noAmount
                noTextView?.text = getString(com.drabetia.prod.R.string._rupee_symbol)
                noTextView?.append(
                    ViewUtils.createTypefaceText(
                        opinionModel.noPrice.toString(),
                        ResourcesCompat.getFont(context, com.drabetia.prod.R.font.poppins_medium),
                    ),
                )

                // The divider offset is measured from 5, not from the other price. For yes 7 and
                // no 3, the offset is 2 and the guideline sits at 0.56. For yes 3 and no 7, it
                // sits at 0.44.
                val amount = opinionModel.yesPrice
                val amount2 = opinionModel.noPrice

                // Moves the divider 3% per price point away from the centre
                if (amount > amount2) {
                    val offset = (amount - 5).toFloat()
                    resultBinding?.guideline?.setGuidelinePercent(3 * offset / 100f + .5f)

                } else if (amount < amount2) {
                    val offset = (5 - amount).toFloat()
                    resultBinding?.guideline?.setGuidelinePercent(.5f - 3 * offset / 100f)

                } else {
                    resultBinding?.guideline?.setGuidelinePercent(.5f)
                }

                // Unlike the amount labels above, these use priceFormat's truncated one-decimal
                // form and are uppercased.
                resultBinding?.yesWithAmount?.text =
                    getString(com.drabetia.prod.R.string.yes_with_amount, priceFormat.format(opinionModel.yesPrice))
                        .uppercase()
                resultBinding?.noWithAmount?.text =
                    getString(com.drabetia.prod.R.string.no_with_amount, priceFormat.format(opinionModel.noPrice))
                        .uppercase()

                // A null matchedOpinion or a null matchFound counts as no match.
                val isMatchFound = matchedOpinion?.matchFound == true
                val isUserYes = opinionModel.selectedOption == 1

                // The user's own side is labelled "you". The other side shows the matched
                // username, or an animated searching label when there is no match.
                if (isUserYes) {
                    resultBinding?.yesUserLabel?.text = getString(com.drabetia.prod.R.string.you)
                    if (!isMatchFound) {
                        resultBinding?.noUserLabel?.text = getString(com.drabetia.prod.R.string.searching)
                        resultBinding?.noUserLabel?.let { animateTypingText(it) }
                    } else {
                        // matchedUsername is assigned as it is, so a null name leaves this label
                        // empty.
                        resultBinding?.noUserLabel?.text = matchedOpinion?.matchedUsername
                    }
                } else {
                    resultBinding?.noUserLabel?.text = getString(com.drabetia.prod.R.string.you)
                    if (!isMatchFound) {
                        resultBinding?.yesUserLabel?.text = getString(com.drabetia.prod.R.string.searching)
                        resultBinding?.yesUserLabel?.let { animateTypingText(it) }
                    } else {
                        resultBinding?.yesUserLabel?.text = matchedOpinion?.matchedUsername
                    }
                }

                // The indicator is only ever made visible here and is never hidden again.
                if (!isMatchFound) {
                    resultBinding?.stillSearchingText?.text =
                        getString(com.drabetia.prod.R.string.still_searching)
                    resultBinding?.stillSearchingIndicator?.visibility = View.VISIBLE
                }

                // The dismiss case of the R8-merged ClickRouterA, written back as a lambda.
                resultBinding?.dismissButton?.setOnClickListener {
                    // Dismisses first, then notifies the caller.
                    dialog?.dismiss()
                    onCancelClick.invoke()
                }
            }
        }.start()
    }

    /**
     * Animates an integer from 0 to the text length over 2 seconds, repeating forever. Each update
     * goes to TextCountAnimatorListener along with the view and the text captured at start. Blank
     * text starts nothing. Each timer run calls this at most once, since only one side can be
     * searching.
     */
    fun animateTypingText(view: TextView) {
        val text = view.text
        if (!text.isNullOrBlank()) {
            val text = view.text
            val animation = ValueAnimator.ofInt(0, text.length)
            animation?.duration = 2000
            animation?.addUpdateListener(TextCountAnimatorListener(view, text))
            animation?.repeatCount = ValueAnimator.INFINITE
            animation?.start()
            typingAnimator = animation
        }
    }



    /**
     * The typing animator repeats forever, so it is cancelled before the view is torn down.
     */
    override fun onDestroyView() {
        typingAnimator?.cancel()
        typingAnimator = null
        super.onDestroyView()
    }

    companion object {

    }
}
