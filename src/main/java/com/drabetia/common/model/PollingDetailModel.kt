/*
 * Holds the details of one poll decoded from JSON through Gson key names, and lets that object
 * pass between Android components as a Parcelable. writeToParcel flattens the fields into a Parcel
 * in a fixed sequence, and PollingDetailModelCreator.createFromParcel reads them back in that same
 * sequence. The two methods therefore share an unwritten layout and must be changed together.
 * Nullable numbers, booleans, objects and typed lists carry a leading 0/1 presence int, while
 * strings and the string list rely on the Parcel's own null handling. equals, hashCode and
 * toString give data-class-style value behaviour over all 23 constructor fields.
 */
package com.drabetia.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is a constructor val, so an instance does not change after Gson or the creator
 * builds it. Properties marked private are still written, read, compared and hashed here, so they
 * survive a parcel round trip even though outside code cannot read them.
 */
public class PollingDetailModel(
    @SerializedName("id")
    public val pollId: Int?,
    @SerializedName("title")
    public val title: String?,
    @SerializedName("image_url")
    public val imageUrl: String?,
    @SerializedName("event_value")
    private val eventValue: Int?,
    @SerializedName("is_expired")
    private val isExpired: Boolean?,
    @SerializedName("invested")
    private val inVested: String?,
    @SerializedName("info")
    public val eventInfo: List<String>?,
    @SerializedName("base_price")
    private val basePrice: Int,
    @SerializedName("options")
    public val pollingList: List<PollItem>?,
    @SerializedName("no_of_traders")
    private val noOfTraders: String?,
    @SerializedName("expiry_date")
    public val expiryDate: String?,
    @SerializedName("entry_date")
    private val entryDate: String?,
    @SerializedName("related_sub_categories")
    private val subCategoryList: List<SubCategoryModel>?,
    @SerializedName("source")
    public val source: String?,
    @SerializedName("tournament_id")
    private val tournamentId: String?,
    @SerializedName("tournament_type")
    private val tournamentType: String?,
    @SerializedName("order_placement_config")
    private val orderPlacementConfig: OrderPlacementConfig,
    @SerializedName("contributor_info")
    public val contributorInfo: ContributorInfo?,
    @SerializedName("category_title")
    public val categoryTitle: String,
    @SerializedName("use_time_linked_brier_score")
    private val useTimeLinkedBrierScore: Boolean?,
    @SerializedName("sub_category_title")
    public val subCategoryTitle: String,
    @SerializedName("trade_feeds")
    public val tradeFeed: List<PollTradeFeed?>?,
    @SerializedName("share_link")
    public val shareLink: String?,
) : Parcelable {
    // Returns 0 because none of the written fields is a file descriptor, so no
    // CONTENTS_FILE_DESCRIPTOR bit is reported.
    public override fun describeContents(): Int = 0

    // Writes each field in declaration order, and createFromParcel reads them in exactly this
    // order. Inserting, removing or reordering a write here without the matching read shifts every
    // later field and corrupts the result.
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag and then the value. For example, pollId 42
        // writes 1 then 42, while null writes a single 0 and nothing else.
        if (this.pollId == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(this.pollId)
            }
        // writeString accepts null and readString returns it, so strings need no separate flag.
        dest.writeString(this.title)
        dest.writeString(this.imageUrl)
        // Same flag-then-value layout as pollId.
        if (this.eventValue == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(this.eventValue)
            }
        // A nullable Boolean uses up to two ints: false writes 1, 0; true writes 1, 1; null writes
        // only 0.
        if (this.isExpired == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(if (this.isExpired) 1 else 0)
            }
        dest.writeString(this.inVested)
        // writeStringList encodes a null list itself, so eventInfo has no presence flag of its
        // own; createStringArrayList is its read-side counterpart.
        dest.writeStringList(this.eventInfo)
        // basePrice is a non-null Int and is written bare, with no flag.
        dest.writeInt(this.basePrice)
        // A list writes a flag, then its size, then each element through the element's own
        // writeToParcel. Two items write 1, 2, item one, item two. An empty list writes 1, 0,
        // which reads back as an empty list, not null.
        if (this.pollingList == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(this.pollingList.size)
                for (elT: PollItem in this.pollingList) {
                    elT.writeToParcel(dest, flags)
                }
            }
        dest.writeString(this.noOfTraders)
        dest.writeString(this.expiryDate)
        dest.writeString(this.entryDate)
        // Same flag, size, elements layout as pollingList, read back with
        // SubCategoryModel.CREATOR.
        if (this.subCategoryList == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(this.subCategoryList.size)
                for (elT: SubCategoryModel in this.subCategoryList) {
                    elT.writeToParcel(dest, flags)
                }
            }
        dest.writeString(this.source)
        dest.writeString(this.tournamentId)
        dest.writeString(this.tournamentType)
        // orderPlacementConfig is non-null, so it is written with no flag, and the reader calls
        // OrderPlacementConfig.CREATOR unconditionally.
        this.orderPlacementConfig.writeToParcel(dest, flags)
        // Writes a flag, then the object through its own writeToParcel only when it is present.
        if (this.contributorInfo == null) dest.writeInt(0) else {
                dest.writeInt(1)
                this.contributorInfo.writeToParcel(dest, flags)
            }
        dest.writeString(this.categoryTitle)
        // Same two-int Boolean layout as isExpired.
        if (this.useTimeLinkedBrierScore == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(if (this.useTimeLinkedBrierScore) 1 else 0)
            }
        dest.writeString(this.subCategoryTitle)
        // tradeFeed allows null elements as well as a null list, so each element gets its own 0/1
        // flag after the size. A list [a, null] writes 1, 2, 1, a's fields, 0.
        if (this.tradeFeed == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(this.tradeFeed.size)
                for (elT: PollTradeFeed? in this.tradeFeed) {
                    if (elT == null) dest.writeInt(0) else {
                            dest.writeInt(1)
                            elT.writeToParcel(dest, flags)
                        }
                }
            }
        // shareLink is the last value in the layout; createFromParcel reads it last before
        // building the object.
        dest.writeString(this.shareLink)
    }

    // Compares field by field and returns false at the first difference. Lists compare by content,
    // so the element types' own equals decide the result for nested models.
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PollingDetailModel) {
            return false
        }
        val otherModel: PollingDetailModel = other
        if (this.pollId != otherModel.pollId) {
            return false
        }
        if (this.title != otherModel.title) {
            return false
        }
        if (this.imageUrl != otherModel.imageUrl) {
            return false
        }
        if (this.eventValue != otherModel.eventValue) {
            return false
        }
        if (this.isExpired != otherModel.isExpired) {
            return false
        }
        if (this.inVested != otherModel.inVested) {
            return false
        }
        if (this.eventInfo != otherModel.eventInfo) {
            return false
        }
        if (this.basePrice != otherModel.basePrice) {
            return false
        }
        if (this.pollingList != otherModel.pollingList) {
            return false
        }
        if (this.noOfTraders != otherModel.noOfTraders) {
            return false
        }
        if (this.expiryDate != otherModel.expiryDate) {
            return false
        }
        if (this.entryDate != otherModel.entryDate) {
            return false
        }
        if (this.subCategoryList != otherModel.subCategoryList) {
            return false
        }
        if (this.source != otherModel.source) {
            return false
        }
        if (this.tournamentId != otherModel.tournamentId) {
            return false
        }
        if (this.tournamentType != otherModel.tournamentType) {
            return false
        }
        if (this.orderPlacementConfig != otherModel.orderPlacementConfig) {
            return false
        }
        if (this.contributorInfo != otherModel.contributorInfo) {
            return false
        }
        if (this.categoryTitle != otherModel.categoryTitle) {
            return false
        }
        if (this.useTimeLinkedBrierScore != otherModel.useTimeLinkedBrierScore) {
            return false
        }
        if (this.subCategoryTitle != otherModel.subCategoryTitle) {
            return false
        }
        if (this.tradeFeed != otherModel.tradeFeed) {
            return false
        }
        if (this.shareLink != otherModel.shareLink) {
            return false
        }
        return true
    }

    // Folds each field's hash as result * 31 + h, using 0 for null, over the same fields equals
    // checks, so equal objects get equal hashes. Int overflow wraps around and still yields a
    // usable hash.
    public override fun hashCode(): Int {
        var result = this.pollId?.hashCode() ?: 0
        result = result * 31 + (this.title?.hashCode() ?: 0)
        result = result * 31 + (this.imageUrl?.hashCode() ?: 0)
        result = result * 31 + (this.eventValue?.hashCode() ?: 0)
        result = result * 31 + (this.isExpired?.hashCode() ?: 0)
        result = result * 31 + (this.inVested?.hashCode() ?: 0)
        result = result * 31 + (this.eventInfo?.hashCode() ?: 0)
        // basePrice is an Int, so its value itself is added as its hash.
        result = result * 31 + this.basePrice
        result = result * 31 + (this.pollingList?.hashCode() ?: 0)
        result = result * 31 + (this.noOfTraders?.hashCode() ?: 0)
        result = result * 31 + (this.expiryDate?.hashCode() ?: 0)
        result = result * 31 + (this.entryDate?.hashCode() ?: 0)
        result = result * 31 + (this.subCategoryList?.hashCode() ?: 0)
        result = result * 31 + (this.source?.hashCode() ?: 0)
        result = result * 31 + (this.tournamentId?.hashCode() ?: 0)
        result = result * 31 + (this.tournamentType?.hashCode() ?: 0)
        result = result * 31 + this.orderPlacementConfig.hashCode()
        result = result * 31 + (this.contributorInfo?.hashCode() ?: 0)
        result = result * 31 + this.categoryTitle.hashCode()
        result = result * 31 + (this.useTimeLinkedBrierScore?.hashCode() ?: 0)
        result = result * 31 + this.subCategoryTitle.hashCode()
        result = result * 31 + (this.tradeFeed?.hashCode() ?: 0)
        result = result * 31 + (this.shareLink?.hashCode() ?: 0)
        return result
    }

    // Prints pollId under the label "id", while the other labels use property names. Nested models
    // and lists appear through their own toString.
    public override fun toString(): String = buildString {
            this.append("PollingDetailModel(")
            this.append("id=")
            this.append(this@PollingDetailModel.pollId)
            this.append(", ")
            this.append("title=")
            this.append(this@PollingDetailModel.title)
            this.append(", ")
            this.append("imageUrl=")
            this.append(this@PollingDetailModel.imageUrl)
            this.append(", ")
            this.append("eventValue=")
            this.append(this@PollingDetailModel.eventValue)
            this.append(", ")
            this.append("isExpired=")
            this.append(this@PollingDetailModel.isExpired)
            this.append(", ")
            this.append("inVested=")
            this.append(this@PollingDetailModel.inVested)
            this.append(", ")
            this.append("eventInfo=")
            this.append(this@PollingDetailModel.eventInfo)
            this.append(", ")
            this.append("basePrice=")
            this.append(this@PollingDetailModel.basePrice)
            this.append(", ")
            this.append("pollingList=")
            this.append(this@PollingDetailModel.pollingList)
            this.append(", ")
            this.append("noOfTraders=")
            this.append(this@PollingDetailModel.noOfTraders)
            this.append(", ")
            this.append("expiryDate=")
            this.append(this@PollingDetailModel.expiryDate)
            this.append(", ")
            this.append("entryDate=")
            this.append(this@PollingDetailModel.entryDate)
            this.append(", ")
            this.append("subCategoryList=")
            this.append(this@PollingDetailModel.subCategoryList)
            this.append(", ")
            this.append("source=")
            this.append(this@PollingDetailModel.source)
            this.append(", ")
            this.append("tournamentId=")
            this.append(this@PollingDetailModel.tournamentId)
            this.append(", ")
            this.append("tournamentType=")
            this.append(this@PollingDetailModel.tournamentType)
            this.append(", ")
            this.append("orderPlacementConfig=")
            this.append(this@PollingDetailModel.orderPlacementConfig)
            this.append(", ")
            this.append("contributorInfo=")
            this.append(this@PollingDetailModel.contributorInfo)
            this.append(", ")
            this.append("categoryTitle=")
            this.append(this@PollingDetailModel.categoryTitle)
            this.append(", ")
            this.append("useTimeLinkedBrierScore=")
            this.append(this@PollingDetailModel.useTimeLinkedBrierScore)
            this.append(", ")
            this.append("subCategoryTitle=")
            this.append(this@PollingDetailModel.subCategoryTitle)
            this.append(", ")
            this.append("tradeFeed=")
            this.append(this@PollingDetailModel.tradeFeed)
            this.append(", ")
            this.append("shareLink=")
            this.append(this@PollingDetailModel.shareLink)
            this.append(')')
        }

    // Rebuilds a PollingDetailModel from a Parcel produced by writeToParcel and must stay in step
    // with it read for read.
    class PollingDetailModelCreator() : Parcelable.Creator<PollingDetailModel> {
        public override fun createFromParcel(source: Parcel): PollingDetailModel {
            // Reads the presence flag first, and reads the value int only when the flag is
            // nonzero.
            val pollId: Int?
            if (source.readInt() == 0) pollId = null else pollId = source.readInt()
            val title: String? = source.readString()
            val imageUrl: String? = source.readString()
            val eventValue: Int?
            if (source.readInt() == 0) eventValue = null else eventValue = source.readInt()
            // A nonzero second int reads as true; the writer only ever produces 0 or 1 there.
            val isExpired: Boolean?
            if (source.readInt() == 0) isExpired = null else isExpired = source.readInt() != 0
            val inVested: String? = source.readString()
            // Returns null when writeStringList was given null, matching the unflagged write.
            val eventInfo: List<String>? = source.createStringArrayList()
            val basePrice: Int = source.readInt()
            val pollingList: List<PollItem>?
            if (source.readInt() == 0) pollingList = null else {
                // The size read from the parcel sets both the ArrayList's initial capacity and how
                // many PollItem records are consumed.
                val count: Int = source.readInt()
                val list: MutableList<PollItem> = java.util.ArrayList<PollItem>(count)
                repeat(count) {
                    list.add(PollItem.CREATOR.createFromParcel(source))
                }
                pollingList = list
            }
            val noOfTraders: String? = source.readString()
            val expiryDate: String? = source.readString()
            val entryDate: String? = source.readString()
            val subCategoryList: List<SubCategoryModel>?
            if (source.readInt() == 0) subCategoryList = null else {
                val count: Int = source.readInt()
                val list: MutableList<SubCategoryModel> = java.util.ArrayList<SubCategoryModel>(count)
                repeat(count) {
                    list.add(SubCategoryModel.CREATOR.createFromParcel(source))
                }
                subCategoryList = list
            }
            // Named pollSource because the Parcel parameter is already called source; it is passed
            // back as the source argument when the object is built.
            val pollSource: String? = source.readString()
            val tournamentId: String? = source.readString()
            val tournamentType: String? = source.readString()
            // Read without a flag because the writer always writes this object.
            val orderPlacementConfig: OrderPlacementConfig = OrderPlacementConfig.CREATOR.createFromParcel(source)
            // parcelableCreator from kotlinx.parcelize looks up ContributorInfo's CREATOR at
            // runtime instead of referencing it directly.
            val contributorInfo: ContributorInfo?
            if (source.readInt() == 0) contributorInfo = null else contributorInfo = parcelableCreator<ContributorInfo>().createFromParcel(source)
            // categoryTitle is non-null, so a null string at this position throws
            // NullPointerException instead of building an object.
            val categoryTitle: String = source.readString()!!
            val useTimeLinkedBrierScore: Boolean?
            if (source.readInt() == 0) useTimeLinkedBrierScore = null else useTimeLinkedBrierScore = source.readInt() != 0
            val subCategoryTitle: String = source.readString()!!
            val tradeFeed: List<PollTradeFeed?>?
            if (source.readInt() == 0) tradeFeed = null else {
                val count: Int = source.readInt()
                val list: MutableList<PollTradeFeed?> = java.util.ArrayList<PollTradeFeed?>(count)
                repeat(count) {
                    // The per-element flag decides the entry: 0 adds null, and anything else reads
                    // a PollTradeFeed.
                    val elT: PollTradeFeed? = if (source.readInt() == 0) null else PollTradeFeed.CREATOR.createFromParcel(source)
                    list.add(elT)
                }
                tradeFeed = list
            }
            val shareLink: String? = source.readString()
            // Named arguments bind each local to the right parameter independently of the read
            // order above.
            return PollingDetailModel(
            pollId = pollId,
            title = title,
            imageUrl = imageUrl,
            eventValue = eventValue,
            isExpired = isExpired,
            inVested = inVested,
            eventInfo = eventInfo,
            basePrice = basePrice,
            pollingList = pollingList,
            noOfTraders = noOfTraders,
            expiryDate = expiryDate,
            entryDate = entryDate,
            subCategoryList = subCategoryList,
            source = pollSource,
            tournamentId = tournamentId,
            tournamentType = tournamentType,
            orderPlacementConfig = orderPlacementConfig,
            contributorInfo = contributorInfo,
            categoryTitle = categoryTitle,
            useTimeLinkedBrierScore = useTimeLinkedBrierScore,
            subCategoryTitle = subCategoryTitle,
            tradeFeed = tradeFeed,
            shareLink = shareLink,
            )
        }

        /**
         * Parcel uses this to allocate typed arrays, and every slot starts null.
         */
        public override fun newArray(size: Int): Array<PollingDetailModel?> = arrayOfNulls<PollingDetailModel?>(size)
    }

    // Android finds a Parcelable's creator through a static field named CREATOR; @JvmField makes
    // this companion property that static field rather than a getter.
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PollingDetailModel> = PollingDetailModelCreator()
    }
}
