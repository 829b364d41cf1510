/*
 * Displays one opinion event's details and its orders, loaded by the id passed in the launching
 * intent. onCreate builds the views, loader and dialog, observes the view model's uiState through
 * an OpinionDetailsStateObserver and starts a fetch. The overridden showLoading, showDetails and
 * showError methods then update the screen, and showDetails gives the opinions list to
 * OpinionHeaderAdapter. While the event is not expired, tapping the header opens an event screen
 * built by the injected BundleIntentFactory. onClosed marks the screen as updated and fetches
 * again, so any later close returns RESULT_OK to the caller.
 */
package com.drabetia.home.bottom_tab_opinion.v2

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionDetailsModel
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel
import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionDetailsViewModel
import com.drabetia.prod.R
import com.bumptech.glide.Glide
import app.opinion.detail.CancelOrderButton
import app.opinion.detail.CancelOrderContent
import app.opinion.detail.ConfirmInvestmentDialog
import opiniondetail.EventsUiState
import app.opinion.detail.observeStateCoroutine
import app.opinion.detail.OnMatchedModelSelected
import app.opinion.detail.OnUnMatchedModelSelected
import app.opinion.detail.ResetDialogAction
import app.opinion.detail.UnMatchedSummaryContent
import app.opinion4.OpinionDetailsStateObserver
import app.opinion4.OpinionDetailsView
import app.intent.BundleIntentFactory
import com.drabetia.prod.databinding.ActivityOpinionEventDetailBinding
import app.binding.HomeToolbarBinding
import app.dialog.LoaderView
import app.dialog.SingleActionDialogView
import app.error.ApiException2 as ApiError
import app.text.ViewUtils.getRootViewGroup
import app.text.scaleText
import app.theme.ColorTokens
import opinion.adapters.OpinionHeaderAdapter
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

class OpinionEventDetailActivity : EventsUiState(), OpinionDetailsView, View.OnClickListener {

    internal lateinit var binding: ActivityOpinionEventDetailBinding
    private lateinit var toolbarOpinionsBinding: HomeToolbarBinding
    private lateinit var matchedAdapter: OpinionHeaderAdapter
    internal lateinit var fullScreenLoader: LoaderView
    internal lateinit var singleActionDialogCard: SingleActionDialogView
    /**
     * Last non-null model given to showDetails; onClick reads it again so navigation depends on
     * the current expiry state.
     */
    internal var opinionDetailsModel: OpinionDetailsModel? = null

    internal var opinionMatchedModel: ZenveRioModel.MatchedModel? = null

    private lateinit var opinionDetailsViewObserver: OpinionDetailsStateObserver

    internal val viewModel: OpinionDetailsViewModel by viewModels()

    @Inject
    lateinit var eventsFinder: BundleIntentFactory

    /**
     * Set only by onClosed and read by closeScreen to decide the result code.
     */
    var hasUpdated = false

    // Opinion id passed in the launching intent; must be set before it is read
    private var id: Int by Delegates.notNull()
    internal var titleText = ""
    internal var subtitleText = ""
    internal var footerText = ""

    companion object {
        @Composable
        fun renderOpinionContent(
            activity: OpinionEventDetailActivity,
            model: OpinionDetailsViewModel = viewModel(),
            unMatchedModel: ZenveRioModel.UnMatchedModel,
            fee: Float,
            totalReturn: String,
            onConfirm: () -> Unit
        ) {
            // The dialog is composed only while isLoading is collected as true; once it turns
            // false, the dialog leaves the composition.
            if (model.isLoading.collectAsState().value) {
                // Platform default width is turned off below, so fillMaxWidth(0.92f) alone sets
                // the width, at 92% of the available width.
                AlertDialog(
                    onDismissRequest = ResetDialogAction(model),
                    confirmButton = {
                        CancelOrderContent(
                            onClick = onConfirm,
                            viewModel = model
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth(0.92f),
                    dismissButton = {
                        CancelOrderButton(
                            viewModel = model
                        )
                    },
                    title = {
                        UnMatchedSummaryContent(
                            activity = activity,
                            unMatchedModel = unMatchedModel,
                            amount = fee,
                            charges = totalReturn
                        )
                    },
                    properties = DialogProperties(
                        usePlatformDefaultWidth = false
                    )
                )
            }
        }

        /**
         * API 24 and above take the flag-based overload in compact mode; older devices fall back
         * to the single-argument form. The activity parameter is not read.
         */
        private fun htmlToSpanned(activity: OpinionEventDetailActivity, text: String): Spanned {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    text, Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                Html.fromHtml(text)
            }
        }
    }

    /**
     * Lays out one label/value row: a wrapped TextView on the left for the key and an optional
     * HTML subtitle, and a Compose Text on the right for the value.
     */
    @Composable
    fun renderKeyValueText(
        key: String,
        value: String,
        subtitle: String?,
        isBold: Boolean,
        hasRupee: Boolean,
        isExit: Boolean
    ) {
        Row(
            modifier = Modifier.padding(vertical = 6.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // A platform TextView is used so the HTML subtitle can carry Android spans.
            AndroidView(

                factory = { context -> TextView(context) },
                update = { textView ->
                    val context = textView.context
                    textView.apply {
                        setTextAppearance(
                            if (isBold) R.style.TextSemiBold600 else R.style.TextMedium500
                        )
                        setTextColor(context.getColor(R.color.fiord))
                        // Assigning text first resets the view on each update pass, so the append
                        // below never stacks onto an earlier subtitle. A newline is added only
                        // when a subtitle follows.
                        text = key + (if (!subtitle.isNullOrBlank()) "\n" else "")
                        if (!subtitle.isNullOrBlank()) {
                            // Example: key "Fee" with subtitle "incl. <b>tax</b>" gives "Fee", a
                            // line break, then the parsed subtitle coloured grey_text and passed
                            // to scaleText with 0.6f.
                            append(SpannableString(
                                htmlToSpanned(
                                    this@OpinionEventDetailActivity,
                                    subtitle
                                )
                            ).apply {
                                // The span covers the whole subtitle, from 0 to its length, and
                                // leaves the key's colour alone.
                                setSpan(
                                    ForegroundColorSpan(context.getColor(R.color.grey_text)), 0, length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                scaleText(this, 0.6f)
                            })

                        }
                    }
                }
            )

            Text(
                buildAnnotatedString {
                    // With hasRupee, the rupee symbol resource comes first in normal weight. For
                    // value "250", that symbol is followed by "250", and the rest takes the bold
                    // or medium weight.
                    if (hasRupee) {
                        withStyle(SpanStyle(color = ColorTokens.defaultText, fontWeight = FontWeight.Normal)) {
                            append(stringResource(R.string._rupee_symbol))
                        }
                    }
                    append(value)
                }, color = if (isExit) ColorTokens.exitText else ColorTokens.defaultText,
                fontSize = 14.sp,
                fontWeight = if (isBold) FontWeight.SemiBold else FontWeight.Medium
            )
        }
    }

    /**
     * With hasUpdated still false, no result is set, so the caller receives the default cancelled
     * result.
     */
    internal fun closeScreen() {
        if (hasUpdated) {
            setResult(RESULT_OK)
        }
        finish()
    }


    /**
     * Hides the content container until showDetails makes it visible again, then clears the view
     * model state before the new fetch.
     */
    private fun refreshEventDetails() {
        binding.clParent.visibility = View.GONE
        val model = viewModel
        // The id is read on the main thread before the coroutine starts. Reading it before
        // onCreate assigns it would throw.
        val opinionId = id
        model.resetState()
        model.viewModelScope.launch {
            model.fetchOpinionDetails(opinionId)
        }
    }

    /**
     * Implemented from OpinionDetailsView
     */
    override fun showLoading() {
        fullScreenLoader.show()
    }

    /**
     * Falls back to generic string resources when the error is null or lacks a title or user
     * message.
     */
    override fun showError(betterApiError: ApiError?) {
        hideLoader()
        singleActionDialogCard.show(
            title = betterApiError?.title ?: getString(R.string.something_went_wrong),
            description = betterApiError?.userMessage ?: getString(R.string.working_on_it)
        )
    }

    override fun showDetails(opinionDetailsModel: OpinionDetailsModel?) {
        // A null model returns at once, so the container stays hidden and the loader keeps
        // showing.
        opinionDetailsModel ?: return
        binding.clParent.visibility = View.VISIBLE
        hideLoader()
        this.opinionDetailsModel = opinionDetailsModel
        // Listeners and the "view event" link are set only for live events. They are not removed
        // later, so onClick checks expiry again.
        if (!opinionDetailsModel.isExpired) {
            binding.imgProfile.setOnClickListener(this)
            binding.tvTitle.setOnClickListener(this)
            binding.tvViewEvent.setOnClickListener(this)
            binding.tvViewEvent.visibility = View.VISIBLE
        }
        binding.tvTitle.text = opinionDetailsModel.eventTitle
        Glide.with(this)
            .load(opinionDetailsModel.eventImage).into(binding.imgProfile)
        // Expired events show their orders expanded.
        matchedAdapter.ordersExpanded = opinionDetailsModel.isExpired
        matchedAdapter.submitList(opinionDetailsModel.opinionsList)
    }

    override fun onClick(v: View?) {
        // Only the profile image, title and "view event" link lead to the event screen; clicks
        // from other views are ignored.
        if (v?.id == binding.imgProfile.id || v?.id == binding.tvTitle.id || v?.id == binding.tvViewEvent.id) {
            if (opinionDetailsModel != null && opinionDetailsModel?.isExpired == false) {
                val parameter = Bundle()
                // The bundle key "events_id_key" carries this screen's id.
                parameter.putInt("events_id_key", id)
                val eventDetailsIntent: Intent = eventsFinder.createIntent(this, parameter)
                startActivity(eventDetailsIntent)
            }
        }
    }

    internal fun hideLoader() {
        fullScreenLoader.hide()
    }

    /**
     * Setup order matters: the loader needs the root view group after setContentView, and id and
     * the adapter must be assigned before refreshEventDetails. LiveData delivers to the observer
     * only once the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpinionEventDetailBinding.inflate(
            LayoutInflater.from(this)
        )
        toolbarOpinionsBinding = HomeToolbarBinding.bind(binding.root)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }
        })
        singleActionDialogCard = SingleActionDialogView(this)
        fullScreenLoader = LoaderView(this, getRootViewGroup(this))
        opinionDetailsViewObserver = OpinionDetailsStateObserver(this)
        // A missing extra gives 0, which is then fetched like any other id.
        id = intent.getIntExtra("OPINION_ID", 0)
        viewModel.uiState.observe(this, opinionDetailsViewObserver)
        // The toolbar binding is cast to the AppCompat Toolbar for use as the support action bar.
        setSupportActionBar(toolbarOpinionsBinding.toolbarHome as androidx.appcompat.widget.Toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.arrow_back)
        }

        (toolbarOpinionsBinding.tvTitleLabel as TextView).text = getString(R.string.your_opinions)
        (toolbarOpinionsBinding.toolbarHome as androidx.appcompat.widget.Toolbar).setNavigationOnClickListener {
            // The close case of the R8-merged ClickRouterA, written back as a lambda.
            closeScreen()
        }
        // The adapter gets three handlers, each built from this activity.
        matchedAdapter = OpinionHeaderAdapter(
            ConfirmInvestmentDialog(this),
            OnMatchedModelSelected(this),
            OnUnMatchedModelSelected(this)
        )

        binding.rvOrders.adapter = matchedAdapter
        refreshEventDetails()
        // Collection runs only while the activity is at least started.
        lifecycleScope.launchWhenStarted {
            observeStateCoroutine(this@OpinionEventDetailActivity)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home/up item is consumed here so it closes this screen with the same result logic as
        // back.
        if (item.itemId == android.R.id.home) {
            closeScreen()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    fun getEventId(): Int = id

    /**
     * Marks the screen as changed so closeScreen returns RESULT_OK, then reloads the details from
     * the server.
     */
    override fun onClosed() {
        hasUpdated = true
        refreshEventDetails()
    }
}
