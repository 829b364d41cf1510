/*
 * Shows EventsUiModel items under a fixed header, so adapter position 0 is the header and position
 * n shows list item n-1. getItemViewType picks a type per position, and onCreateViewHolder
 * inflates the layout that matches it. Binding fills titles, circular images, price labels and
 * visibility flags, and wires taps to the holders, which report to the listener given to the
 * constructor. updateItemLabels lets callers patch one item's last-trade labels in place and
 * redraw only that row.
 */
package app.events

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.events.ui.ButtonsViewHolder
import app.events.ui.EventViewHolder
import app.feed.ui.PollAdapter
import app.liveevents.ViewPairListener
import com.drabetia.prod.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import androidx.core.content.res.ResourcesCompat
import polls.EventsUiModel
import analytics.EventType
import com.drabetia.prod.databinding.LayoutHowToTradeBinding
import com.drabetia.prod.databinding.LayoutSingleVerticalElementBinding
import com.drabetia.prod.databinding.RowItemPollingCardBinding
import app.events.TopUpItemViewHolder
import app.text.ViewUtils

/**
 * EventsAdapter is a RecyclerView adapter that displays a list of events. It is responsible for
 * creating and binding ViewHolders (a how-to-trade header, EventViewHolder or ButtonsViewHolder)
 */
class EventsAdapter(
    private val context: Context,
    private val eventsItemClickListener: EventItemClickListener,
    private val pollListener: ViewPairListener?,
    private val howToTradeClick: () -> Unit
) : ListAdapter<EventsUiModel, RecyclerView.ViewHolder>(EventDiffCallback()) {

    /**
     * Looks up the item whose id equals index, not the item at that list position, and overwrites
     * its labels on the existing object. Because of the header, the row is redrawn at idx + 1. For
     * example, an item with id 42 at list index 3 gets new labels and row 4 is redrawn. If no id
     * matches, nothing changes.
     */
    fun updateItemLabels(index: Int, yesLabelText: String, noLabelText: String) {
        val idx = currentList.indexOfFirst {
            it.id == index
        }
        if (idx >= 0) {
            currentList[idx].apply {
                this.lastTradeYes = yesLabelText
                this.lastTradeNo = noLabelText
            }
            this.notifyItemChanged(idx + 1)
        }
    }

    /**
     * For example, with the list [event, poll], positions 0, 1 and 2 give types 0, 1 and 2. The
     * type string must be exactly "poll"; any other value gives type 1.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return 0
        return if (getItem(position - 1).type == "poll")
            2
        else
            1
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is TopUpItemViewHolder -> {
                // Taps anywhere in the header container go to the holder's onTopUpClick.
                holder.binding.howToTradeContainer.setOnClickListener { holder.onTopUpClick() }
            }
            is ButtonsViewHolder -> {
                // position 0 is the how-to-trade header, so items are shifted by one
                val i = position - 1
                // Binding stops here if getItem yields null.
                val ex = getItem(i) ?: return

                holder.itemBinding.tvTitle.text = ex.title
                Glide.with(context)
                    .load(ex.imageUrl)
                    .transform(CircleCrop())
                    .into(holder.itemBinding.imgEventPic)

                holder.itemBinding.apply {
                    if (ex.isInstantMatchAvailable) {
                        tvInstantMatch.visibility = View.VISIBLE
                    } else {
                        tvInstantMatch.visibility = View.GONE
                    }
                    if (ex.categoryTitle.isNullOrEmpty()) {
                        eventHashtag.visibility = View.GONE
                    } else {
                        eventHashtag.visibility = View.VISIBLE
                        eventHashtag.text = "#${ex.categoryTitle}"
                    }
                    // The value source is trimmed and lowercased before it is matched against the
                    // EventType names, so " TopUp " counts as TOPUP. TOPUP shows the image group
                    // without imgWinning, TOPUP_WINNING shows both, and any other value hides the
                    // whole group.
                    when (ex.applicableValueSource.lowercase().trim()) {
                        EventType.TOPUP.name.lowercase() -> {
                            clTopupWinningImgs.visibility = View.VISIBLE
                            imgWinning.visibility = View.GONE
                        }
                        EventType.TOPUP_WINNING.name.lowercase() -> {
                            clTopupWinningImgs.visibility = View.VISIBLE
                            imgWinning.visibility = View.VISIBLE
                        }
                        else -> {
                            clTopupWinningImgs.visibility = View.GONE
                        }
                    }
                    // Yes, No and whole-card taps all pass the same item to onCardClick; the card
                    // tap uses the overload without a trade type.
                    upperCustomYesNoTab.btnYes.setOnClickListener {
                        holder.onCardClick(
                            ex, HasTradeType.YES
                        )
                    }
                    root.setOnClickListener {
                        holder.onCardClick(
                            ex
                        )
                    }
                    upperCustomYesNoTab.btnNo.setOnClickListener {
                        holder.onCardClick(
                            ex, HasTradeType.NO
                        )
                    }
                    // Only the row at adapter position 1, the first item under the header, gets
                    // bindVoteButtons.
                    if (holder.bindingAdapterPosition == 1)
                        holder.bindVoteButtons(
                            upperCustomYesNoTab.btnYes,
                            upperCustomYesNoTab.btnNo,
                            context,
                            ex
                        )
                    // Each price label starts with a rupee symbol and then appends the last-trade
                    // value in the semibold font: cranberry for No and emerald for Yes. The Yes
                    // symbol has a trailing space and the No symbol does not.
                    upperCustomYesNoTab.noView.apply {
                        val montserratLightFont =
                            ResourcesCompat.getFont(context, R.font.poppins_semi_bold)

                        text = ViewUtils.colorText(
                            context.getString(R.string._rupee_symbol), context.getColor(R.color.cranberry)
                        )
                        append(
                            ViewUtils.createStyledText(
                                ex.lastTradeNo + " ",
                                context.getColor(R.color.cranberry),
                                montserratLightFont
                            )
                        )
                    }
                    upperCustomYesNoTab.yesView.apply {
                        val montserratLightFont =
                            ResourcesCompat.getFont(context, R.font.poppins_semi_bold)

                        text = ViewUtils.colorText(
                            "${context.getString(R.string._rupee_symbol)} ",
                            context.getColor(R.color.emerald)
                        )
                        append(
                            ViewUtils.createStyledText(
                                ex.lastTradeYes + " ",
                                context.getColor(R.color.emerald),
                                montserratLightFont
                            )
                        )
                    }
                    // The volume line is shown only when tradeVolume is non-blank. It is built
                    // from the rupee symbol, the volume plus a space, and the gray volume label;
                    // otherwise the view is hidden.
                    tradesText.apply {
                        val semi = ex.tradeVolume
                        if (!semi.isNullOrBlank()) {
                            visibility = View.VISIBLE
                            val montserratLightFont =
                                ResourcesCompat.getFont(context, R.font.poppins_medium)
                            text = ViewUtils.colorText(
                                context.getString(R.string._rupee_symbol),
                                context.getColor(R.color.emerald)
                            )
                            append(
                                ViewUtils.createStyledText(
                                    ex.tradeVolume.plus(" "),
                                    context.getColor(R.color.emerald),
                                    montserratLightFont
                                )
                            )
                            append(
                                ViewUtils.colorText(
                                    context.getString(R.string.volume),
                                    context.getColor(R.color.gray_chateau)
                                )
                            )
                        } else {
                            visibility = View.GONE
                        }
                    }
                }

            }
            is EventViewHolder -> {
                // Uses the same header offset: row n binds list item n-1.
                val item = getItem(position - 1) ?: return
                // A new PollAdapter is created on every bind, with isClickable and showPercentage
                // set to false and selection callbacks that do nothing.
                val pollAdapter = PollAdapter(
                    isClickable = false,
                    showPercentage = false,
                    setSelectedPosition = { _ -> },
                    compactSpacing = false,
                    setSelectedPositionProgress = { _ -> }
                )
                holder.binding.rvPolling.adapter = pollAdapter

                holder.binding.tvTitle.text = item.title
                item.apply {
                    // If pollOptions is null, the new adapter stays empty.
                    pollOptions?.let {
                        pollAdapter.submitList(it)
                    }
                }

                // Taps on clParent go to onClickPolls, and root taps that clParent does not
                // consume go to onCardClick with HasTradeType.NA.
                holder.binding.clParent.setOnClickListener {
                    holder.onClickPolls(item)
                }
                holder.binding.root.setOnClickListener {
                    holder.onCardClick(item, HasTradeType.NA)
                }

                Glide.with(holder.itemView.context)
                    .load(item.imageUrl)
                    .transform(CircleCrop())
                    .into(holder.binding.imgEvent)

            }
        }
    }

    /**
     * The view type picks the layout: 0 builds the header holder with howToTradeClick, 2 builds
     * the polling card, and any other value builds the single vertical element with pollListener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        if (i == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_how_to_trade, parent, false)
            val binding = LayoutHowToTradeBinding.bind(view)
            return TopUpItemViewHolder(binding, howToTradeClick)

        } else if (i == 2) {
            val context = parent.context
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_item_polling_card, parent, false)
            val binding = RowItemPollingCardBinding.bind(view)
            return EventViewHolder(context, binding, eventsItemClickListener)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_single_vertical_element, parent, false)
            val binding = LayoutSingleVerticalElementBinding.bind(view)
            return ButtonsViewHolder(context, binding, eventsItemClickListener, pollListener)
        }
    }

    /**
     * The extra row is the header, so an empty list still shows one row.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }

}
