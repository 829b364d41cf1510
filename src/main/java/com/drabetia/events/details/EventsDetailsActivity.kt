/*
 * Shows one event's details and lets the user place a yes/no opinion on it. onCreate reads an
 * event id from the intent bundle, shows a full-screen loader, registers an observer on the view
 * model's state and asks the view model to fetch details. The EventDetailsListener callbacks that
 * this class implements (showEventDetails, showLtp, showOpinionDialog, showError and others) are
 * where results are rendered. showEventDetails binds the screen and wires the Yes, No and
 * place-opinion buttons to showOpinionBottomSheet. That method builds an OpinionModel from the
 * current prices and order-book quantities, and showLtp later pushes fresh prices into the open
 * sheet. The eventDetails, orderBookLtp and opinionBottomSheet fields are shared by these paths,
 * and the read-more and read-less spans built in onCreate must exist before showEventDetails hands
 * them to the overview adapter.
 */
package com.drabetia.events.details

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.better.opinions.OpinionModel
import com.drabetia.common.model.SpinWheelResponseModel
import com.drabetia.events.model.EventDetailsUiModelTwo
import com.drabetia.events.util.FreezeScrollingAppBarLayoutBehaviour
import com.drabetia.events.util.VerticallyFrozenLayoutManager
import com.drabetia.prod.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.HomeToolbarBinding
import analytics.AnalyticsEvent
import analytics.EventType as PaymentType
import analytics.UserCategory
import com.drabetia.prod.databinding.ActivityEventDetailsV2Binding
import app.ui.handlers.AppBarOffsetListener
import app.ui.handlers.EventDetailsListener
import app.ui.handlers.ExploreMoreClickAction
import app.ui.handlers.HandlerProvider
import app.ui.handlers.InjectableEventsActivity
import app.ui.handlers.OrderBookLTPResponseBody
import app.ui.handlers.SpinWheelRewardAction
import events.ui2.EventDetailsPagerAdapter
import eventtabs.EventTabConfigurationStrategy
import app.text.runDelayed as closeScreen
import app.text.colorText
import app.text.createColoredStyledText
import app.text.createStyledText
import app.text.formatDate
import app.text.hide
import app.text.ViewUtils.parseDate
import app.text.show
import app.text.viewRootGroup
import balance.BalanceUtils
import app.lowbalance.LowBalanceBottomSheet
import app.opinion2.OpinionAction
import app.error.ApiException2
import app.opinion.ui.OpinionsFragment
import app.opinion.CreateOpinionUiModel
import app.opinion.MatchedOpinionResponse
import app.navigation2.IntentFactory
import app.ui.handlers.CategoryPickAction
import app.rules.showRulesDisclaimer
import app.showcase.ShowcaseListener
import app.ui.widgets.SourceLink
import app.spinwheel.SpinWheelFragment
import app.dialog.ActionDialogCard
import app.dialog.NoUnderlineLinkSpan
import app.dialog.DialogListener
import app.dialog.InformationDialogCard
import app.dialog.LoaderView
import app.dialog.OpinionSuccessSheet
import app.dialog.OverviewAdapter
import app.dialog.CustomDialog
import app.dialog.SingleActionDialogView
import java.text.DecimalFormat
import javax.inject.Inject

/**
 * The activity is the listener for event-detail results (EventDetailsListener), for the onboarding
 * showcase (ShowcaseListener) and for handlers (HandlerProvider), so most of its state lives in
 * fields that those callbacks read and replace.
 */
class EventsDetailsActivity :
    InjectableEventsActivity(),
    EventDetailsListener, ShowcaseListener,
    HandlerProvider {

    /**
     * The view model is created lazily and scoped to this activity, so it outlives configuration
     * changes, while the views and dialogs below are rebuilt in onCreate.
     */
    internal val viewModel: EventsDetailsViewModel by viewModels()

    /**
     * binding is assigned first in onCreate. setWinningAmount and setWalletAmount check
     * isInitialized before touching it.
     */
    internal lateinit var binding: ActivityEventDetailsV2Binding
    private lateinit var toolbarBinding: HomeToolbarBinding

    /**
     * eventOverViewAdapter is assigned only in showEventDetails, and only when eventInfo is
     * non-null. The read-more and read-less click lambdas dereference it, and in this class those
     * spans are only handed to that adapter.
     */
    private lateinit var eventOverViewAdapter: OverviewAdapter

    internal lateinit var fullScreenLoader: LoaderView
    private lateinit var singleActionDialogCard: SingleActionDialogView

    /**
     * Both spannables are built once in onCreate and reused by every OverviewAdapter that
     * showEventDetails creates. Tapping read-less slices items 0..1, which needs at least two
     * overview items.
     */
    private lateinit var readMoreSpannableString: SpannableStringBuilder
    private lateinit var readLessSpannableString: SpannableStringBuilder

    internal var isInitialized = false
    /**
     * opinionDetails holds the last created-opinion result that showOpinionDialog received. That
     * method reads it again to decide which sheet to show.
     */
    private var opinionDetails: CreateOpinionUiModel? = null
    /**
     * opinionModel is set in showOpinionBottomSheet. showOpinionDialog reads it only when
     * selectedOpinionIndex is 1 or 2, which only that sheet's onConfirm can set, so the model is
     * assigned by then.
     */
    private lateinit var opinionModel: OpinionModel

    /**
     * orderBookLtp is the latest live price snapshot from showLtp. Once it is non-null, the back
     * press returns prices through finishWithResult, and its order book is preferred over
     * eventDetails.orderBook when quantities are built.
     */
    private var orderBookLtp: OrderBookLTPResponseBody? = null
    /**
     * lastResponse is stored by trackOpinion and returned unchanged by getMatchedOpinion.
     */
    private var lastResponse: MatchedOpinionResponse? = null

    /**
     * opinionBottomSheet is non-null only from showOpinionBottomSheet until that sheet's
     * onDismiss. showLtp uses it, together with isOpinionSheetOpen, to decide whether to push
     * prices.
     */
    private var opinionBottomSheet: OpinionsFragment? = null

    /**
     * eventCode holds the participation fee string, not a code. It is "" when the fee is null,
     * empty or "0", and it is passed to the sheet as participationFees, which becomes
     * OpinionModel.platformFee.
     */
    @JvmField
    var eventCode: String = ""
    /**
     * selectedOpinionIndex stays -1 until a sheet's onConfirm stores the confirmed componentIndex.
     */
    private var selectedOpinionIndex: Int = -1
    /**
     * isUserLoggedIn is a snapshot refreshed each time the opinion sheet opens. showOpinionDialog
     * reads this snapshot instead of asking the view model again.
     */
    private var isUserLoggedIn: Boolean = true
    /**
     * isEligible is copied from defaultRevenue in showEventDetails and passed to the sheet as
     * OpinionModel.defaultFee.
     */
    private var isEligible: Boolean = false
    private var isOpinionSheetOpen = false
    /**
     * eventDetails is the current event model. The button lambdas read this field when they are
     * clicked, not when they are created, so price updates made by showLtp reach the next sheet
     * that opens.
     */
    @JvmField
    var eventDetails: EventDetailsUiModelTwo? = null

    @Inject
    internal lateinit var paymentFinder: IntentFactory

    @Inject
    internal lateinit var categoryFinder: navigation.IntentFactory
    /**
     * The pattern "#.##" keeps at most two fraction digits and drops trailing zeros. For example,
     * 1234.567 is formatted as "1234.57" and 12.0 as "12".
     */
    private val decimalFormat = DecimalFormat("#.##")

    public override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventDetailsV2Binding.bind(layoutInflater.inflate(R.layout.activity_event_details_v2, null, false))
        setContentView(binding.root)
        // The back press is split by login state. When logged out, it always finishes with
        // RESULT_OK and the "exploreLiveEvents" extra, which is the same result onRefresh sets.
        // When logged in, the first press only hides a visible loader. Otherwise it returns the
        // live prices through finishWithResult(false) if any arrived, or simply finishes.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!viewModel.isLoggedIn()) {
                        if (fullScreenLoader.isShown) {
                            fullScreenLoader.hide()
                        }
                        val dataIntent: Intent? = Intent().putExtra("exploreLiveEvents", "exploreLiveEvents")
                        if (dataIntent != null) {
                            setResult(Activity.RESULT_OK, dataIntent)
                        } else {
                            setResult(Activity.RESULT_OK)
                        }
                        finish()
                    } else {
                        if (fullScreenLoader.isShown) {
                            fullScreenLoader.hide()
                        } else if (orderBookLtp != null) {
                            finishWithResult(false)
                        } else {
                            finish()
                        }
                    }
                }
            },
        )
        toolbarBinding = HomeToolbarBinding.bind(binding.root)
        // The loader is attached to the root view group. It must exist before the back callback or
        // any listener callback runs, because they call it without a check.
        fullScreenLoader = LoaderView(this, viewRootGroup)
        singleActionDialogCard = SingleActionDialogView(this)
        ActionDialogCard(this)
        InformationDialogCard(this)
        binding.tabLayoutEventDetails.setBackgroundColor(ContextCompat.getColor(this, R.color.white))

        // The observer is registered before the fetch below is requested. Because it is bound to
        // this activity's lifecycle, results are delivered only while the activity is started.
        viewModel.eventDetailsState.observe(this, EventDetailsStateObserver(this))
        // Without the bundle, no fetch is made and only the single-action dialog is shown, with
        // its default content.
        val bundle = intent.getBundleExtra("events_bundle_key")

        bundle?.let {
            // getInt returns 0 when the key is absent. The id becomes selectedPosition, which
            // later gates the place-opinion button and is sent back as Event_Id.
            val eventsId = it.getInt("events_id_key")

            // The content group stays hidden behind the loader until showEventDetails makes it
            // visible again.
            binding.grpParent.visibility = View.GONE
            viewModel.selectedPosition = eventsId
            fullScreenLoader.show()
            viewModel.fetchEventDetailsV2()
        } ?: singleActionDialogCard.show()

        binding.let { bind ->

            // The info case of the R8-merged ClickDispatcher, written back as a lambda.
            bind.infoBtn.setOnClickListener {
                CustomDialog().show(
                    this@EventsDetailsActivity,
                    getString(R.string._event_amount_info),
                    getString(R.string._ok_got_it),
                    dimension = R.dimen.dimen_16_sp,
                    dialogListener = DialogDismissListener(),
                )
            }

            // Expands the overview list to all of its items
            val onReadMore = {
                val adapter = eventOverViewAdapter
                adapter.visibleItems = adapter.items
                adapter.showSuffixAtEnd = true
                adapter.notifyDataSetChanged()
            }

            val readMoreText = getString(R.string._read_more)
            val spannableString = SpannableStringBuilder(readMoreText)

            // The read-more label is drawn at 90% of the surrounding text size and in the main
            // colour. The span ranges cover the whole string.
            spannableString.setSpan(
                RelativeSizeSpan(0.9f),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(this, R.color.main_color),
                ),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            // The span's click calls onReadMore, which reveals every overview item and sets
            // showSuffixAtEnd so that the adapter can place the read-less label at the end.
            spannableString.setSpan(
                NoUnderlineLinkSpan { onReadMore() },
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            readMoreSpannableString = spannableString

            // Collapses the overview list to its first two items
            val onReadLess = {
                val adapter = eventOverViewAdapter
                adapter.visibleItems = adapter.items.slice(0..1)
                adapter.showSuffixAtEnd = false
                adapter.notifyDataSetChanged()
            }

            val readLessText = getString(R.string._read_less)
            val spannableString2 = SpannableStringBuilder(readLessText)

            // AbsoluteSizeSpan(36) without a dip flag means 36 pixels. Unlike read-more's relative
            // size, the read-less label's size therefore does not follow the surrounding text
            // size.
            spannableString2.setSpan(
                AbsoluteSizeSpan(36),
                0,
                spannableString2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            spannableString2.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(this, R.color.main_color),
                ),
                0,
                spannableString2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            spannableString2.setSpan(
                NoUnderlineLinkSpan { onReadLess() },
                0,
                spannableString2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            readLessSpannableString = spannableString2

            bind.appbarEventDetails.addOnOffsetChangedListener(AppBarOffsetListener(this, 0))
        }

        // The toolbar from the included layout becomes the action bar. Its title is hidden and
        // replaced by the custom title view set below, with a back arrow as the up indicator.
        setSupportActionBar(toolbarBinding.toolbarHome as Toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(ContextCompat.getDrawable(this@EventsDetailsActivity, R.drawable.arrow_back))
        }
        (toolbarBinding.tvTitleLabel as AppCompatTextView).text = getString(R.string.event_details)
    }

    /**
     * Shows the instant match labels on the yes/no tabs according to which side is promoted.
     *
     * @param eventsDetails The event details containing instant match information.
     */
    fun updateInstantMatchTabs(eventsDetails: EventDetailsUiModelTwo) {
        // promoteYes is nullable, so each branch has three cases. With instant match, the promoted
        // side gets the label and the other side is hidden, and null labels both sides. Without
        // instant match, the promoted side is shown with whatever text it already has, and null
        // hides both.
        if (eventsDetails.isInstantMatchAvailable) {
            when (eventsDetails.promoteYes) {
                true -> {
                    binding.upperCustomYesNoTab.tvInstantMatchYes.visibility = View.VISIBLE
                    binding.upperCustomYesNoTab.tvInstantMatchYes.text = getString(R.string._instant_match_available)
                    binding.upperCustomYesNoTab.tvInstantMatchYes.visibility = View.VISIBLE
                    binding.upperCustomYesNoTab.tvInstantMatchYes.show()
                    binding.upperCustomYesNoTab.tvInstantMatchNo.visibility = View.GONE
                }

                false -> {
                    binding.upperCustomYesNoTab.tvInstantMatchNo.visibility = View.VISIBLE
                    binding.upperCustomYesNoTab.tvInstantMatchNo.text = getString(R.string._instant_match_available)
                    binding.upperCustomYesNoTab.tvInstantMatchNo.visibility = View.VISIBLE
                    binding.upperCustomYesNoTab.tvInstantMatchNo.show()
                    binding.upperCustomYesNoTab.tvInstantMatchYes.visibility = View.GONE
                }

                else -> {
                    binding.upperCustomYesNoTab.tvInstantMatchYes.visibility = View.VISIBLE
                    binding.upperCustomYesNoTab.tvInstantMatchYes.text = getString(R.string._instant_match_available)
                    binding.upperCustomYesNoTab.tvInstantMatchYes.show()
                    binding.upperCustomYesNoTab.tvInstantMatchNo.visibility = View.VISIBLE
                    binding.upperCustomYesNoTab.tvInstantMatchNo.text = getString(R.string._instant_match_available)
                    binding.upperCustomYesNoTab.tvInstantMatchNo.show()
                }
            }
        } else {
            when (eventsDetails.promoteYes) {
                true -> {
                    binding.upperCustomYesNoTab.tvInstantMatchYes.visibility = View.VISIBLE
                    binding.upperCustomYesNoTab.tvInstantMatchYes.show()
                    binding.upperCustomYesNoTab.tvInstantMatchNo.visibility = View.GONE
                }

                false -> {
                    binding.upperCustomYesNoTab.tvInstantMatchNo.visibility = View.VISIBLE
                    binding.upperCustomYesNoTab.tvInstantMatchNo.show()
                    binding.upperCustomYesNoTab.tvInstantMatchYes.visibility = View.GONE
                }

                else -> {
                    binding.upperCustomYesNoTab.tvInstantMatchNo.visibility = View.GONE
                    binding.upperCustomYesNoTab.tvInstantMatchYes.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_event_details, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home/up finishes without setting a result, unlike the back callback. Share uses the view
     * model's eventDetails, not this activity's field, and does nothing while that is null. Both
     * share and unmatched items fall through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.share_event -> {
                viewModel.eventDetails?.let { eventDetails ->
                    ShareCompat.IntentBuilder(this)
                        .setType("text/plain")
                        .setChooserTitle(getString(R.string.share_event))
                        .setText(eventDetails.shareLink ?: "https://share.example/download/")
                        .startChooser()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This binds every part of the screen from one model. It stores the model, reveals the content
     * and hides the loader, then derives the fee, the tab layout, prices, volume and expiry, and
     * builds the overview list. Finally it wires the Yes, No and place-opinion buttons and the
     * top-up badge. It can run again with a new model, which replaces the adapters and listeners.
     */
    override fun showEventDetails(eventsDetails: EventDetailsUiModelTwo) {
        eventDetails = eventsDetails

        val suggestedBy = eventsDetails.contributorInfo
        binding.let { bind ->

            if (suggestedBy != null) {
                bind.tvSuggestedBy.visibility = View.VISIBLE
                bind.tvSuggestedBy.text = TextUtils.concat(
                    getString(R.string._suggested_by),
                    (getString(R.string.space) + eventsDetails.contributorInfo!!.contributorName)
                        .colorText(ContextCompat.getColor(this, R.color.fiord)),
                )
            } else {
                bind.tvSuggestedBy.visibility = View.GONE
            }

            bind.grpParent.visibility = View.VISIBLE
            fullScreenLoader.hide()

            // The fee is normalised to "" so that the opinion sheet treats it as absent. For
            // example, a fee of "0" becomes "", and "2" stays "2".
            eventCode = if (eventsDetails.participation_fees.isNullOrEmpty() ||
                eventsDetails.participation_fees == "0"
            ) {
                ""
            } else {
                eventsDetails.participation_fees ?: ""
            }

            isEligible = eventsDetails.defaultRevenue

            // The tab layout is chosen from which lists are present. A trade feed plus both
            // open-order lists gives "Open_orders_and_trade_feed". A feed with either order list
            // missing gives "Trade_feed". No feed but at least one order list gives "Open_orders".
            // No feed and no order lists gives "Empty_list".
            val tabType = when {
                eventsDetails.tradeFeed != null &&
                    eventsDetails.yesOpenOrders != null &&
                    eventsDetails.noOpenOrders != null
                -> "Open_orders_and_trade_feed"
                eventsDetails.tradeFeed != null &&
                    (eventsDetails.yesOpenOrders == null || eventsDetails.noOpenOrders == null)
                -> "Trade_feed"
                eventsDetails.tradeFeed == null &&
                    (eventsDetails.yesOpenOrders != null || eventsDetails.noOpenOrders != null)
                -> "Open_orders"
                else -> "Empty_list"
            }

            if (tabType != "Empty_list") {
                val eventDetailsPagerAdapter = EventDetailsPagerAdapter(
                    this@EventsDetailsActivity,
                    tabType,
                )
                eventDetailsPagerAdapter.eventDetails = eventsDetails

                bind.eventDetailsViewPager2.adapter = eventDetailsPagerAdapter
                bind.eventDetailsViewPager2.isUserInputEnabled = true

                // A trade-feed-only pager has a single page, so the tab strip is hidden and the
                // "recent trades" label stands in for it.
                if (tabType == "Trade_feed") {
                    bind.tvRecentTrades.visibility = View.VISIBLE
                    bind.tabLayoutEventDetails.visibility = View.GONE
                } else {
                    bind.tvRecentTrades.visibility = View.GONE
                    // The mediator gets the tab strategy for this tab type. The true argument
                    // makes the tabs rebuild when the pager adapter's data changes.
                    TabLayoutMediator(
                        bind.tabLayoutEventDetails,
                        bind.eventDetailsViewPager2,
                        true,
                        EventTabConfigurationStrategy(tabType, this@EventsDetailsActivity, 2),
                    ).attach()
                }
            } else {
                // With nothing to page through, both app bar scrolling and list scrolling are
                // frozen, and the tabs and pager are hidden.
                bind.tvRecentTrades.visibility = View.GONE
                val layoutParams = bind.appbarEventDetails.layoutParams
                (layoutParams as CoordinatorLayout.LayoutParams).behavior =
                    FreezeScrollingAppBarLayoutBehaviour()

                bind.rvEvents.layoutManager = VerticallyFrozenLayoutManager(this@EventsDetailsActivity)
                bind.tabLayoutEventDetails.visibility = View.GONE
                bind.eventDetailsViewPager2.visibility = View.GONE
            }

            val requestBuilder = Glide
                .with(this@EventsDetailsActivity)
                .load(eventsDetails.imageUrl)
                .transition(DrawableTransitionOptions())

            requestBuilder.into(bind.eventsImage)
            bind.eventsTitle.text = eventsDetails.title

            // The amount is shown as the rupee symbol followed by eventValue in medium weight. The
            // view's own context is used for the string and the font.
            val eventAmount = eventsDetails.eventValue
            bind.eventAmountValue.text = bind.eventAmountValue.context.getString(R.string._rupee_symbol)
            bind.eventAmountValue.append(
                eventAmount.toString().createStyledText(
                    ResourcesCompat.getFont(bind.eventAmountValue.context, R.font.poppins_medium),
                ),
            )

            val walletAmountView = bind.upperCustomYesNoTab.walletAmount
            walletAmountView.text = walletAmountView.context.getString(R.string._rupee_symbol)
            walletAmountView.append(
                eventsDetails.lastTradeNo.toString().createStyledText(
                    ResourcesCompat.getFont(walletAmountView.context, R.font.poppins_semi_bold),
                ),
            )
            // The yes price goes into winningAmount and the no price into walletAmount. A null
            // price shows only the rupee symbol.
            setWalletAmount(eventsDetails.lastTradeNo ?: "")
            setWinningAmount(eventsDetails.lastTradeYes ?: "")

            // The instant-match labels are refreshed here and again by showLtp whenever promoteYes
            // changes.
            updateInstantMatchTabs(eventsDetails = eventsDetails)

            val txtVolumeView = bind.tradesText
            val volQty = eventsDetails.tradeVolume

            // The volume reads as the rupee symbol, the number and the word "volume". For example,
            // "1234.567" is shown as "1234.57 volume". A value that toFloat cannot parse, such as
            // "1.2k", throws NumberFormatException, which is caught, and the raw text is shown
            // instead.
            if (!volQty.isNullOrBlank()) {
                txtVolumeView.visibility = View.VISIBLE
                txtVolumeView.text = txtVolumeView.context.getString(R.string._rupee_symbol).colorText(txtVolumeView.context.getColor(R.color.emerald))

                val numberString = try {
                    decimalFormat.format(eventsDetails.tradeVolume?.toFloat()) + " "
                } catch (e: Exception) {
                    "${eventsDetails.tradeVolume} "
                }
                txtVolumeView.append(
                    numberString.createColoredStyledText(
                        txtVolumeView.context.getColor(R.color.emerald),
                        ResourcesCompat.getFont(txtVolumeView.context, R.font.poppins_medium),
                    ),
                )

                // Append label: "volume"
                txtVolumeView.append(txtVolumeView.context.getString(R.string.volume).colorText(txtVolumeView.context.getColor(R.color.gray_chateau)))
            } else {
                txtVolumeView.visibility = View.GONE
            }

            // expiryDate is parsed as yyyy-MM-dd and shown as dd MMM yyyy. If either step yields
            // null, the raw expiryDate is shown unchanged.
            val formattedDate = eventsDetails.expiryDate
                ?.let { parseDate(it, "yyyy-MM-dd") }
                ?.let { formatDate(it, "dd MMM yyyy") }
                ?: eventsDetails.expiryDate
                ?: ""
            // The spans are placed by length. With a label of length L and a date of length D, the
            // label is coloured over [0, L), and the date is coloured and enlarged 1.1x over [L, L
            // + D). A null expiryDate leaves the text empty.
            val sb = SpannableStringBuilder()
            eventsDetails.expiryDate?.let {
                sb.append(getString(R.string.expires_on) + formattedDate)
                sb.setSpan(ForegroundColorSpan(ContextCompat.getColor(applicationContext, R.color.pale_sky)), 0, getString(R.string.expires_on).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.setSpan(ForegroundColorSpan(ContextCompat.getColor(applicationContext, R.color.buddha_gold)), getString(R.string.expires_on).length, formattedDate.length + getString(R.string.expires_on).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.setSpan(RelativeSizeSpan(1.1f), getString(R.string.expires_on).length, formattedDate.length + getString(R.string.expires_on).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val spanned = SpannedString(sb)
            bind.tvExpiresOn.text = spanned

            // The adapter is set to null when eventInfo is null. In that case eventOverViewAdapter
            // keeps whatever it held before, or stays unassigned.
            bind.rvEvents.adapter =
                eventsDetails.eventInfo?.let { eventInfo ->
                    OverviewAdapter(
                        eventInfo,
                        readMoreSpannableString,
                        readLessSpannableString,
                    ).also {
                        eventOverViewAdapter = it
                    }
                }

            bind.source.setContent { SourceLink(url = eventsDetails.source, onClick = ActivityRefreshLambda(this@EventsDetailsActivity)) }

            bind.rulesDisclaimer.setContent {
                showRulesDisclaimer(
                    category = if (eventsDetails.categoryTitle == "Entertainment") eventsDetails.subCategoryTitle else eventsDetails.categoryTitle,
                )
            }

            val applicableValueSource = eventsDetails.applicableValueSource
            // The Yes/No cases of the R8-merged SheetClickListener/ActionClickListener, written
            // back as lambdas: Yes opens the sheet on option 1, No on 2, at the last traded prices
            // (the model's only yes/no prices); a missing or non-numeric price becomes 5.0.
            bind.upperCustomYesNoTab.btnYes.setOnClickListener {
                // Tapping Yes or No restyles both buttons and hides the place-opinion button
                // before the sheet opens.
                styleYesNoButtons()
                trackOpinionNavigation(OpinionAction.YES_OR_NO_CLICKED)
                showOpinionBottomSheet(1, eventDetails?.lastTradeYes?.toDoubleOrNull() ?: 5.0, eventDetails?.lastTradeNo?.toDoubleOrNull() ?: 5.0, applicableValueSource ?: "", eventCode)
            }
            bind.upperCustomYesNoTab.btnNo.setOnClickListener {
                styleYesNoButtons()
                trackOpinionNavigation(OpinionAction.YES_OR_NO_CLICKED)
                showOpinionBottomSheet(2, eventDetails?.lastTradeYes?.toDoubleOrNull() ?: 5.0, eventDetails?.lastTradeNo?.toDoubleOrNull() ?: 5.0, applicableValueSource ?: "", eventCode)
            }

            // The place-opinion button appears only when selectedPosition is not -1. It always
            // opens the sheet on option 1, the Yes side.
            if (viewModel.selectedPosition != -1) {
                bind.placeOpinionButton.visibility = View.VISIBLE
                // The place-opinion case of the R8-merged MultiClickListener, written back as a
                // lambda: the last traded prices (5.0 when missing) of the current eventDetails.
                bind.placeOpinionButton.setOnClickListener {
                    trackOpinionNavigation(OpinionAction.PLACE_YOUR_OPINION_CLICKED)
                    showOpinionBottomSheet(1, eventDetails?.lastTradeYes?.toDoubleOrNull() ?: 5.0, eventDetails?.lastTradeNo?.toDoubleOrNull() ?: 5.0, eventsDetails.applicableValueSource ?: "", eventCode)
                }
            }

            // The comparison is case- and whitespace-insensitive against the enum names. For
            // example, " TopUp " becomes "topup" and matches TOPUP, which shows the badge without
            // the winning image. "topup_winning" matches TOPUP_WINNING and shows both images. Any
            // other value hides the badge.
            val valueSource = eventsDetails.applicableValueSource?.lowercase()?.trim()
            bind.clTopupWinningImgs.visibility = if (valueSource == PaymentType.TOPUP.name.lowercase()) {
                bind.imgWinning.visibility = View.GONE
                bind.tvPlayWithTopup.text = HtmlCompat.fromHtml(getString(R.string._play_with_topup_amount_only), HtmlCompat.FROM_HTML_MODE_LEGACY)
                View.VISIBLE
            } else if (valueSource == PaymentType.TOPUP_WINNING.name.lowercase()) {

                bind.imgWinning.visibility = View.VISIBLE
                bind.tvPlayWithTopup.text = HtmlCompat.fromHtml(getString(R.string._play_with_topup_and_winning_amount), HtmlCompat.FROM_HTML_MODE_LEGACY)
                View.VISIBLE
            } else {

                View.GONE
            }
        }
    }

    /**
     * Request 105 is the top-up request that the sheet's onTopUp starts, and a successful result
     * re-syncs the wallet. The 299/300 pair closes this screen with the Nav_to_opinion flag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == 105) {
            viewModel.syncWalletBalance(true)
        } else if (requestCode == 299 && resultCode == 300) {
            finishWithResult(true)
        }
    }

    /**
     * Missing live prices fall back to "5.0". The current model's last traded prices are updated
     * in place. The model is copied only when promoteYes changed, and then the instant-match
     * labels are redrawn. If eventDetails is null, no model is updated, but the amount views still
     * change.
     */
    override fun showLtp(orderBookLTPResponseBody: OrderBookLTPResponseBody) {
        orderBookLtp = orderBookLTPResponseBody
        val yesTradePrice = orderBookLTPResponseBody.ltp.yes ?: "5.0"
        val noTradePrice = orderBookLTPResponseBody.ltp.no ?: "5.0"
        eventDetails?.apply {
            lastTradeYes = yesTradePrice
            lastTradeNo = noTradePrice
        }
        if (eventDetails?.promoteYes != orderBookLTPResponseBody.ltp.promoteYes) {
            eventDetails = eventDetails?.copy(promoteYes = orderBookLTPResponseBody.ltp.promoteYes)
            eventDetails?.let { updateInstantMatchTabs(it) }
        }
        setWinningAmount(yesTradePrice)
        setWalletAmount(noTradePrice)
        if (isOpinionSheetOpen && opinionBottomSheet != null) {
            val (qtyList, qtyListNo) = buildMatchQuantityLists(
                orderBookLTPResponseBody.orderBook.getYes(),
                orderBookLTPResponseBody.orderBook.getNo(),
            )
            opinionBottomSheet?.syncListenersWithData(yesTradePrice.toDouble(), noTradePrice.toDouble(), qtyList, qtyListNo)
        }
    }

    /**
     * Returns result code -101, not RESULT_OK. The Event_Id and price extras are added only after
     * showLtp has stored a snapshot, and Nav_to_opinion carries an empty string because only its
     * presence matters.
     */
    fun finishWithResult(navToOpinion: Boolean) {
        val intent = Intent()
        if (orderBookLtp != null) {
            intent.putExtra("Event_Id", viewModel.selectedPosition)
            intent.putExtra("Yes_Trade_Price", orderBookLtp?.ltp?.yes ?: "5.0")
            intent.putExtra("No_Trade_Price", orderBookLtp?.ltp?.no ?: "5.0")
        }
        if (navToOpinion) {
            intent.putExtra("Nav_to_opinion", "")
        }
        setResult(-101, intent)
        finish()
    }

    /**
     * Writes the rupee symbol followed by the styled amount. The guard makes a call before
     * onCreate's binding assignment a no-op.
     */
    fun setWinningAmount(winningAmount: String) {
        if (::binding.isInitialized) {
            binding.upperCustomYesNoTab.let {
                it.winningAmount.text = it.winningAmount.context.getString(R.string._rupee_symbol)
                it.winningAmount.append(
                    winningAmount.createStyledText(ResourcesCompat.getFont(it.winningAmount.context, R.font.poppins_semi_bold)),
                )
            }
        }
    }

    /**
     * Same as setWinningAmount, but for the wallet amount view. An empty string leaves only the
     * rupee symbol.
     */
    fun setWalletAmount(walletAmount: String) {
        if (::binding.isInitialized) {
            binding.upperCustomYesNoTab.let {
                it.walletAmount.text = it.walletAmount.context.getString(R.string._rupee_symbol)
                it.walletAmount.append(
                    walletAmount.createStyledText(ResourcesCompat.getFont(it.walletAmount.context, R.font.poppins_semi_bold)),
                )
            }
        }
    }

    /**
     * Hides the loader and finishes with RESULT_OK and the "exploreLiveEvents" extra, the same
     * result as a logged-out back press.
     */
    override fun onRefresh() {
        fullScreenLoader.hide()
        val dataIntent: Intent? = Intent().putExtra("exploreLiveEvents", "exploreLiveEvents")
        if (dataIntent != null) {
            setResult(Activity.RESULT_OK, dataIntent)
        } else {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    override fun showLoader() {
        fullScreenLoader.show()
    }

    override fun hideLoader() {
        fullScreenLoader.hide()
    }

    /**
     * Called after an opinion is created. When logged out with at least one created id, the first
     * id becomes lastQuery and a match lookup starts. The loader is then hidden, the user is
     * flagged for refresh and the wallet is re-synced. The finding-match sheet is shown only if
     * the user was logged out when the opinion sheet opened, ids exist and option 1 or 2 was
     * confirmed. Every other case shows the success sheet.
     */
    override fun showOpinionDialog(opinionDetails: CreateOpinionUiModel) {
        this.opinionDetails = opinionDetails
        if (opinionDetails.createdOpinionIds.isNullOrEmpty().not() && !viewModel.isLoggedIn()) {
            viewModel.lastQuery = opinionDetails.createdOpinionIds!![0]
            viewModel.matchedOpinion()
        }
        fullScreenLoader.hide()
        viewModel.user.setShouldRefresh(true)
        viewModel.syncWalletBalance(false)
        val details = this.opinionDetails
        if (!isUserLoggedIn &&
            details != null &&
            details.createdOpinionIds.isNullOrEmpty().not() &&
            (1 == selectedOpinionIndex || 2 == selectedOpinionIndex)
        ) {
            val model = opinionModel
            model.selectedOption = selectedOpinionIndex
            val findingMatch = FindingMatchBottomSheet()
            findingMatch.opinionModel = model
            findingMatch.show(supportFragmentManager, null)
            findingMatch.viewModel = this
            findingMatch.onCancelClick = ExploreMoreClickAction(this)
        } else {
            // Null entries are dropped from the success sheet's subcategory list, and a missing
            // list becomes empty.
            val related = eventDetails?.subCategoryList?.filterNotNull() ?: emptyList()
            OpinionSuccessSheet.newInstance(
                subCategories = related,
                title = "",
                desc = "",
                continueButtonText = "",
            ).apply {
                show(supportFragmentManager, null)
                // Continue goes through onBackPressed, so it follows the back callback's
                // login-dependent result logic. A subcategory tap does the same and then opens the
                // picked category.
                onContinueClick = {
                    onBackPressed()
                }
                onSubCategoryClick = {
                    onBackPressed()
                    CategoryPickAction(this@EventsDetailsActivity).invoke(it)
                }
            }
        }
        // A logged-out user who is not new and has a non-blank category is reset to the NEW_USER
        // category.
        if (!viewModel.isLoggedIn()) {
            val preferences = viewModel.user
            if (!preferences.isNewUser() && preferences.getUserCategory().isNotBlank()) {
                preferences.setUserCategory(UserCategory.NEW_USER.category)
            }
        }
    }

    /**
     * The loader is always hidden first. One specific errorDetail opens the low-balance sheet,
     * with a balance built from the error message and viewModel.amount, whose primary action opens
     * top-up through the deeplink engine. Any other error shows its title and message, and a null
     * error shows the dialog's defaults. In both of those cases, the button calls closeScreen.
     */
    override fun showError(errorModel: ApiException2?) {
        fullScreenLoader.hide()
        if (errorModel != null) {
            if (errorModel.errorDetail == "BetterApp-604") {
                val sheet = LowBalanceBottomSheet()
                sheet.onPrimaryAction = {
                    sheet.context?.startActivity(viewModel.deeplinkEngine.buildIntent("example://topup"))
                }
                sheet.arguments = Bundle()
                sheet.arguments!!.putParcelable("BALANCE", BalanceUtils.toBalance(errorModel.message, viewModel.amount))
                sheet.show(supportFragmentManager, "LowBalanceBottomSheetFragment")
            } else {
                singleActionDialogCard.show(
                    title = errorModel.title,
                    description = errorModel.message,
                    buttonOnClick = {
                        closeScreen()
                    },
                )
            }
        } else {
            singleActionDialogCard.show(
                buttonOnClick = {
                    closeScreen()
                },
            )
        }
    }

    /**
     * The spin-wheel sheet is shown first, and its dismiss handler, which applies the reward
     * action for this response, is attached afterwards.
     */
    override fun showSpinWheel(spinWheelResponseModel: SpinWheelResponseModel) {
        fullScreenLoader.hide()
        val sheet = SpinWheelFragment
            .create(spinWheelResponseModel)
        sheet.show(supportFragmentManager, null)
        sheet.onDismiss = SpinWheelRewardAction(this, spinWheelResponseModel)
    }

    /**
     * The info dialog's listener: the positive button does nothing here, and the negative button
     * dismisses the dialog.
     */
    class DialogDismissListener : DialogListener {
        override fun onPositiveClick(dialog: Dialog) {
        }

        override fun onNegativeClick(dialog: Dialog) {
            dialog.dismiss()
        }
    }

    /**
     * Opens a new opinion sheet each time it is called, replacing the opinionBottomSheet
     * reference. The prices are fixed when the sheet opens and are later updated only through
     * showLtp's syncListenersWithData. orientation selects the side, with 1 for Yes and 2 for No.
     */
    fun showOpinionBottomSheet(
        orientation: Int,
        yesTradePrice: Double,
        noTradePrice: Double,
        applicableValueSource: String,
        participationFees: String,
    ) {
        isUserLoggedIn = viewModel.isLoggedIn()
        // Quantities come from the live snapshot first, then from the model's own order book. When
        // neither exists, the model keeps its default lists, because matchLists stays null.
        val matchLists = if (orderBookLtp != null) {
            buildMatchQuantityLists(orderBookLtp!!.orderBook.getYes(), orderBookLtp!!.orderBook.getNo())
        } else if (eventDetails?.orderBook != null) {
            buildMatchQuantityLists(eventDetails!!.orderBook.getYes(), eventDetails!!.orderBook.getNo())
        } else {
            null
        }
        val model = OpinionModel().apply {
            isInstantMatch = eventDetails?.isInstantMatchAvailable ?: false
            selectedOption = orientation
            availableBalance = viewModel.user.getBalance()
            yesPrice = yesTradePrice
            noPrice = noTradePrice
            isQuantityEnabled = viewModel.isLoggedIn()
            eventType = applicableValueSource
            platformFee = participationFees
            userCategory = viewModel.user.getUserCategory()
            // Without event details, the unit value defaults to 10.
            unitValue = eventDetails?.eventValue ?: 10
            hasOrderBook = orderBookLtp != null || eventDetails?.orderBook != null
            yesQuantities = matchLists?.first ?: yesQuantities
            noQuantities = matchLists?.second ?: noQuantities
            defaultFee = isEligible
        }
        opinionModel = model
        isOpinionSheetOpen = true
        val sheet = OpinionsFragment.newInstance()
        sheet.opinionModel = model
        sheet.show(supportFragmentManager, null)
        // On confirm, the loader is shown and the wallet is synced before posting the order. The
        // open-time yesTradePrice is sent alongside the sheet's tradePrice. The confirmed
        // component index is stored for showOpinionDialog.
        sheet.onConfirm = { opinion: String, tradePrice: String, quantity: Int, componentIndex: Int, value: Int? ->
            fullScreenLoader.show()
            if (!viewModel.isLoggedIn()) {
                viewModel.analyticsGateway.trackScreen(AnalyticsEvent.ClickedOnSubmit.name)
            }
            viewModel.syncWalletBalanceAndPost(opinion, tradePrice, quantity, yesTradePrice, value)
            selectedOpinionIndex = componentIndex
        }
        sheet.onDismiss = {
            isOpinionSheetOpen = false
            opinionBottomSheet = null
        }
        // Top-up uses request code 105, which onActivityResult answers by re-syncing the wallet
        // balance.
        sheet.onTopUp = {
            startActivityForResult(paymentFinder.buildIntent(this@EventsDetailsActivity), 105)
        }
        opinionBottomSheet = sheet
    }

    /**
     * Builds parallel yes/no quantity lists with one entry per price point. Each list has 11
     * entries, running from valuepoint5 through value9point5, or 13 entries when the new trade
     * values are supported, in which case valuepoint3 is first and value9point7 is last, with a
     * missing value written as "0". The flag is read four times, so it must not change during a
     * call, or the two lists can differ in length.
     */
    fun buildMatchQuantityLists(yes: Yes, no: No): Pair<ArrayList<String>, ArrayList<String>> {
        val qtyList = arrayListOf<String>()
        val qtyListNo = arrayListOf<String>()
        if (viewModel.isNewTradeValueSupported()) {
            qtyList.add(yes.valuepoint3?.toString() ?: "0")
        }
        qtyList.add(yes.valuepoint5.toString())
        qtyList.add(yes.value1.toString())
        qtyList.add(yes.value2.toString())
        qtyList.add(yes.value3.toString())
        qtyList.add(yes.value4.toString())
        qtyList.add(yes.value5.toString())
        qtyList.add(yes.value6.toString())
        qtyList.add(yes.value7.toString())
        qtyList.add(yes.value8.toString())
        qtyList.add(yes.value9.toString())
        qtyList.add(yes.value9point5.toString())
        if (viewModel.isNewTradeValueSupported()) {
            qtyList.add(yes.value9point7?.toString() ?: "0")
        }
        if (viewModel.isNewTradeValueSupported()) {
            qtyListNo.add(no.getValuePoint3()?.toString() ?: "0")
        }
        qtyListNo.add(no.getValuePoint5().toString())
        qtyListNo.add(no.getValue1().toString())
        qtyListNo.add(no.getValue2().toString())
        qtyListNo.add(no.getValue3().toString())
        qtyListNo.add(no.getValue4().toString())
        qtyListNo.add(no.getValue5().toString())
        qtyListNo.add(no.getValue6().toString())
        qtyListNo.add(no.getValue7().toString())
        qtyListNo.add(no.getValue8().toString())
        qtyListNo.add(no.getValue9().toString())
        qtyListNo.add(no.getValue9Point5().toString())
        if (viewModel.isNewTradeValueSupported()) {
            qtyListNo.add(no.getValue9Point7()?.toString() ?: "0")
        }
        return Pair(qtyList, qtyListNo)
    }

    /**
     * The analytics screen name is the enum constant's name.
     */
    fun trackOpinionNavigation(analyticsEvent: OpinionAction) {
        viewModel.analyticsGateway.trackScreen(analyticsEvent.name)
    }

    /**
     * Applies the yes and no button backgrounds and text colours, and hides the place-opinion
     * button once either side has been chosen.
     */
    fun styleYesNoButtons() {
        binding.run {
            upperCustomYesNoTab.btnYes.setBackgroundResource(
                R.drawable.green_yes_button_drawable,
            )
            upperCustomYesNoTab.btnYes.setTextColor(this@EventsDetailsActivity.getColor(R.color.emerald))
            upperCustomYesNoTab.btnNo.setBackgroundResource(
                R.drawable.red_no_btn_drawable,
            )
            upperCustomYesNoTab.btnNo.setTextColor(this@EventsDetailsActivity.getColor(R.color.cranberry))
            placeOpinionButton.hide()
        }
    }

    override fun trackOpinion(response: MatchedOpinionResponse) {
        lastResponse = response
    }

    override fun getMatchedOpinion(): MatchedOpinionResponse? {
        return lastResponse
    }

    /**
     * A showcase selection is ignored.
     */
    override fun onOptionSelected(comp: Int) {
        return
    }

    override fun onOtherTargetTapped() {
        // A showcase tap on the other target acts as a Yes click. It reuses the listener that
        // showEventDetails sets, so before that it triggers no opinion flow.
        binding.upperCustomYesNoTab.btnYes.performClick()
    }

    override fun onDismissed() {
    }

    override fun onCircleTapped() {
        // A tap on the showcase circle acts as a No click, with the same dependence on
        // showEventDetails having wired the button.
        binding.upperCustomYesNoTab.btnNo.performClick()
    }
}
