/*
 * Carries one event's details as Gson-mapped JSON fields and passes them between Android
 * components as a Parcelable. writeToParcel lays the fields into the parcel in constructor order,
 * and createFromParcel reads them back by position in exactly that order, so adding, removing or
 * reordering a field means editing both methods together. Nullable values are framed with an int
 * presence flag, and lists with a flag, a count and a flag per element. Nested Category,
 * TradeFeed, YesOpenOrder and OrderBook values are written inline through their own writeToParcel.
 * The companion also offers withPromoteYes, which rebuilds a model with one field replaced.
 */
package com.drabetia.events.model

import android.os.Parcel
import android.os.Parcelable
import com.drabetia.common.model.ContributorInfo
import com.drabetia.common.model.SubCategoryModel
import com.drabetia.events.details.OrderBook
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * The constructor parameter order is also the parcel order. Private fields such as noOfTraders,
 * category and subCategory are still parceled, and withPromoteYes copies them from inside the
 * companion.
 */
data class EventDetailsUiModelTwo(

    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("category_title") val categoryTitle: String,
    @SerializedName("sub_category_title") val subCategoryTitle: String,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("event_value") val eventValue: Int?,
    @SerializedName("event_info") val eventInfo: List<String>?,
    @SerializedName("no_of_traders") private val noOfTraders: String?,
    @SerializedName("no_of_trades") private val noOfTrades: String?,
    @SerializedName("trade_volume") val tradeVolume: String?,
    @SerializedName("expiry_date") val expiryDate: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("last_trade_yes") var lastTradeYes: String?,
    @SerializedName("last_trade_no") var lastTradeNo: String?,
    @SerializedName("trade_feeds") val tradeFeed: List<TradeFeed?>?,
    @SerializedName("applicable_value_source")
    val applicableValueSource: String?,
    @SerializedName("participation_fees")
    val participation_fees: String?,
    @SerializedName("promote_yes") val promoteYes: Boolean?,
    @SerializedName("is_instant_match_available") val isInstantMatchAvailable: Boolean,
    @SerializedName("yes_open_orders") val yesOpenOrders: List<YesOpenOrder?>?,
    @SerializedName("no_open_orders") val noOpenOrders: List<YesOpenOrder?>?,
    @SerializedName("category") private val category: Category?,
    @SerializedName("sub_category") private val subCategory: Category?,
    @SerializedName("default_revenue") val defaultRevenue: Boolean,
    @SerializedName("related_sub_categories") val subCategoryList: List<SubCategoryModel?>?,
    @SerializedName("source") val source: String?,
    @SerializedName("contributor_info") val contributorInfo: ContributorInfo?,
    @SerializedName("order_book") val orderBook: OrderBook,
    @SerializedName("share_link") val shareLink: String?
) : Parcelable {
    // Besides being the creator Parcel looks up to rebuild this class, the companion hosts
    // withPromoteYes.
    companion object CREATOR : Parcelable.Creator<EventDetailsUiModelTwo> {
        /**
         * Returns a new model that takes every field from model except promoteYes, which gets the
         * given value, null included. Lists and nested objects are passed by reference, so both
         * models share them.
         */
        fun withPromoteYes(
            model: EventDetailsUiModelTwo,
            promoteYes: Boolean?,
        ) = EventDetailsUiModelTwo(
            id = model.id,
            title = model.title,
            categoryTitle = model.categoryTitle,
            subCategoryTitle = model.subCategoryTitle,
            imageUrl = model.imageUrl,
            eventValue = model.eventValue,
            eventInfo = model.eventInfo,
            noOfTraders = model.noOfTraders,
            noOfTrades = model.noOfTrades,
            tradeVolume = model.tradeVolume,
            expiryDate = model.expiryDate,
            status = model.status,
            lastTradeYes = model.lastTradeYes,
            lastTradeNo = model.lastTradeNo,
            tradeFeed = model.tradeFeed,
            applicableValueSource = model.applicableValueSource,
            participation_fees = model.participation_fees,
            promoteYes = promoteYes,
            isInstantMatchAvailable = model.isInstantMatchAvailable,
            yesOpenOrders = model.yesOpenOrders,
            noOpenOrders = model.noOpenOrders,
            category = model.category,
            subCategory = model.subCategory,
            defaultRevenue = model.defaultRevenue,
            subCategoryList = model.subCategoryList,
            source = model.source,
            contributorInfo = model.contributorInfo,
            orderBook = model.orderBook,
            shareLink = model.shareLink
        )

        /**
         * Reads every argument by position, so each read must mirror the matching write in
         * writeToParcel. categoryTitle and subCategoryTitle are asserted with !!, so a null string
         * in those slots throws NullPointerException. For eventValue a flag is read first: 0 gives
         * null, otherwise the next int is the value. promoteYes likewise reads a flag and then an
         * int, where 0 means false and any other value means true.
         */
        override fun createFromParcel(parcel: Parcel): EventDetailsUiModelTwo {
            return EventDetailsUiModelTwo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.run {
                    // a presence flag precedes the element count
                    if (readInt() == 0) {
                        // A 0 flag means the writer had a null tradeFeed and wrote nothing else
                        // for it.
                        null
                    } else {
                        // This is the count writeToParcel wrote, and it also presizes the list.
                        val size = readInt()
                        ArrayList<TradeFeed?>(size).apply {
                            for (i in 0 until size) {
                                // Each element has its own flag, so a null entry takes one int and
                                // keeps its position. For [a, null] the stream is 1, 2, 1, <a>, 0.
                                add(
                                    readInt().run {
                                        // parcelableCreator from kotlinx.parcelize supplies
                                        // TradeFeed's creator. No class name was written, so the
                                        // element type is fixed here and must match what
                                        // writeToParcel wrote.
                                        if (this == 0) null else parcelableCreator<TradeFeed>().createFromParcel(parcel)
                                    }
                                )
                            }
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().run { if (this == 0) null else parcel.readInt() != 0 },
                parcel.readInt() != 0,
                parcel.run {
                    // yesOpenOrders uses the same framing as tradeFeed: a flag, a count, then a
                    // flag per element.
                    if (readInt() == 0) {
                        null
                    } else {
                        val size = readInt()
                        ArrayList<YesOpenOrder?>(size).apply {

                            for (i in 0 until size) {
                                add(
                                    readInt().run {
                                        if (this == 0) null else parcelableCreator<YesOpenOrder>().createFromParcel(parcel)
                                    }
                                )
                            }
                        }
                    }
                },
                parcel.run {
                    // noOpenOrders also holds YesOpenOrder elements, so it reuses that creator
                    // with the same layout.
                    if (readInt() == 0) {
                        null
                    } else {
                        val size = readInt()
                        ArrayList<YesOpenOrder?>(size).apply {

                            for (i in 0 until size) {
                                add(
                                    readInt().run {
                                        if (this == 0) null else parcelableCreator<YesOpenOrder>().createFromParcel(parcel)
                                    }
                                )
                            }
                        }
                    }
                },
                parcel.readInt().run { if (this == 0) null else Category.CREATOR.createFromParcel(parcel) },
                parcel.readInt().run { if (this == 0) null else Category.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0,
                parcel.run {
                    // subCategoryList keeps the outer flag and count but has no per-element flag,
                    // because writeParcelable and readParcelable record a class name, or a null
                    // marker, for every element.
                    if (readInt() == 0) {
                        null
                    } else {
                        val size = readInt()
                        ArrayList<SubCategoryModel?>().apply {
                            for (i in 0 until size) {
                                // This class's class loader is used to resolve the class name
                                // stored with each element.
                                add(readParcelable(EventDetailsUiModelTwo::class.java.classLoader))
                            }
                        }
                    }
                },
                parcel.readString(),
                parcel.readParcelable(EventDetailsUiModelTwo::class.java.classLoader),
                OrderBook.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EventDetailsUiModelTwo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    // Non-null Booleans go out as a single 1 or 0 int, while nullable values get a leading 1 or 0
    // presence flag. flags is passed on to every nested writeToParcel and writeParcelable call.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(categoryTitle)
        parcel.writeString(subCategoryTitle)
        parcel.writeString(imageUrl)
        // For example, eventValue 42 writes 1 then 42, while null writes a single 0 that the
        // reader turns back into null.
        if (eventValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eventValue)
        }

        // writeStringList handles a null list itself and createStringArrayList turns it back into
        // null, so no extra flag is written here.
        parcel.writeStringList(eventInfo)
        parcel.writeString(noOfTraders)
        parcel.writeString(noOfTrades)
        parcel.writeString(tradeVolume)
        parcel.writeString(expiryDate)
        parcel.writeString(status)
        parcel.writeString(lastTradeYes)
        parcel.writeString(lastTradeNo)
        // A null list writes only 0. An empty list writes 1 then 0 and is read back as an empty
        // list, not as null.
        if (tradeFeed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tradeFeed.size)
            tradeFeed.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(applicableValueSource)
        parcel.writeString(participation_fees)
        // There are three states: null writes 0, true writes 1 then 1, and false writes 1 then 0.
        promoteYes?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (isInstantMatchAvailable) 1 else 0)
        if (yesOpenOrders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(yesOpenOrders.size)
            yesOpenOrders.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if (noOpenOrders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(noOpenOrders.size)
            noOpenOrders.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // category and subCategory are both Category values: a presence flag followed by
        // Category's three strings.
        category?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        subCategory?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (defaultRevenue) 1 else 0)
        if (subCategoryList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subCategoryList.size)
            subCategoryList.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeString(source)
        // contributorInfo may be null. writeParcelable records that itself and readParcelable
        // restores it, so no flag is added.
        parcel.writeParcelable(contributorInfo, flags)
        // orderBook is non-null, so it is written with no flag and read back directly through
        // OrderBook.CREATOR.
        orderBook.writeToParcel(parcel, flags)
        // shareLink is the last value, and the reader's final readString must stay aligned with
        // it.
        parcel.writeString(shareLink)
    }
}
