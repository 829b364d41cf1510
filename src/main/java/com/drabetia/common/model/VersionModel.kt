/*
 * Holds app version and configuration values parsed from JSON through Gson keys, and makes them
 * Parcelable. writeToParcel and the Parcel constructor walk the eighteen properties in declaration
 * order. Nullable scalars get a 1/0 presence flag, nullable strings go straight through
 * writeString and readString, and nested objects are written inline by their own writeToParcel and
 * read back by their creators. Any added or reordered property must change both methods in the
 * same way, or every later read shifts and picks up the wrong values.
 */
package com.drabetia.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VersionModel(
    @SerializedName("category_subcategory_screen") val showCategoryScreen: Boolean?,
    @SerializedName("apk_url") var apkUrl: String,
    @SerializedName("latest_version") var latestVersion: String,
    @SerializedName("min_supported_version") var minSupportedVersion: String,
    @SerializedName("latest_apk_details") val latestApkDetails: LatestApkDetails?,
    @SerializedName("update_app_screen_details") val updateAppScreenDetails: UpdateAppScreenDetails,
    @SerializedName("default_revenue_share") val defaultRevenueShare: RevenueShare,
    @SerializedName("poll_platform_fees") val pollPlatformFees: String?,
    @SerializedName("cancellation_charge_per_opinion") val cancellationChargePerOpinion: Float?,
    @SerializedName("cancellation_charge_text") var cancellationChargeText: String?,
    @SerializedName("promotional_max_share") val promotionalMaxShare: Int?,
    @SerializedName("new_home_ui") val newHomeUi: Boolean,
    @SerializedName("new_trade_value_support") val newTradeValueSupport: Boolean?,
    @SerializedName("pg_details") val pgDetails: PGDetails,
    @SerializedName("fingerprint_public_key") val fingerPrintJs: String?,
    @SerializedName("hour_buffer_for_poll_score") val hourBufferForPollScore: Int?,
    @SerializedName("minimum_topup_for_full_app") val minimumTopupForFullApp: Int?,
    @SerializedName("entries_required_for_poll_enable") val entryRequiredForPoll: Int?
) : Parcelable {

    /**
     * Each "if (parcel.readInt() == 0) null else ..." consumes a flag, then reads a value only
     * when the flag is set. For showCategoryScreen = true the parcel holds the ints 1 and 1; for
     * null it holds just 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<LatestApkDetails>().createFromParcel(parcel),
        UpdateAppScreenDetails.CREATOR.createFromParcel(parcel),
        RevenueShare.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        PGDetails.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These nullable properties are vals, so the null check alone smart-casts them and no
        // local copies are needed.
        if (showCategoryScreen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showCategoryScreen) 1 else 0)
        }
        parcel.writeString(apkUrl)
        parcel.writeString(latestVersion)
        parcel.writeString(minSupportedVersion)
        if (latestApkDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            latestApkDetails.writeToParcel(parcel, flags)
        }
        updateAppScreenDetails.writeToParcel(parcel, flags)
        defaultRevenueShare.writeToParcel(parcel, flags)
        parcel.writeString(pollPlatformFees)
        if (cancellationChargePerOpinion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(cancellationChargePerOpinion)
        }
        parcel.writeString(cancellationChargeText)
        if (promotionalMaxShare == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promotionalMaxShare)
        }
        // newHomeUi is non-null, so it takes a single 1/0 int with no presence flag.
        // newTradeValueSupport below takes two ints when it is set.
        parcel.writeInt(if (newHomeUi) 1 else 0)
        if (newTradeValueSupport == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (newTradeValueSupport) 1 else 0)
        }
        pgDetails.writeToParcel(parcel, flags)
        parcel.writeString(fingerPrintJs)
        if (hourBufferForPollScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hourBufferForPollScore)
        }
        if (minimumTopupForFullApp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minimumTopupForFullApp)
        }
        if (entryRequiredForPoll == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(entryRequiredForPoll)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VersionModel> {
        override fun createFromParcel(parcel: Parcel): VersionModel {
            return VersionModel(parcel)
        }

        override fun newArray(size: Int): Array<VersionModel?> {
            return arrayOfNulls(size)
        }
    }
}
