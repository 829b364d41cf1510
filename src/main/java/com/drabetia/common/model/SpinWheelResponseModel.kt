/*
 * Carries a spin-wheel result parsed from JSON through Gson's SerializedName keys, and makes it
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle all twelve properties in the same order and with the same encoding,
 * because a Parcel stores no field names. Nullable Int, Boolean and WheelDetails values are each
 * preceded by a 1/0 presence flag. The CREATOR companion sends unparceling to that constructor.
 */
package com.drabetia.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SpinWheelResponseModel(
    @SerializedName("activity_sequence") var activitySequence: Int?,
    @SerializedName("completed") var completed: Boolean?,
    @SerializedName("streak_id") var streakId: String?,
    @SerializedName("wheel_details") var wheelDetails: WheelDetails?,
    @SerializedName("reward_amount") val rewardAmount: Double,
    @SerializedName("description") val description: String?,
    @SerializedName("pre_spw_title") private val preSpwTitle: String?,
    @SerializedName("pre_spw_description") val preSpwDescription: String?,
    @SerializedName("pre_spw_sub_title") val preSpwSubTitle: String?,
    @SerializedName("post_spw_title") private val postSpwTitle: String?,
    @SerializedName("post_spw_description") private val postSpwDescription: String?,
    @SerializedName("post_spw_sub_title") private val postSpwSubTitle: String?
) : Parcelable {

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. Each flagged field first
     * consumes one int flag, then reads its value only when the flag is nonzero; for example, a
     * stored activitySequence of 3 is read as the ints 1 then 3, and a null one as a single 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() != 0) WheelDetails.CREATOR.createFromParcel(parcel) else null,
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Local copies of the mutable properties so they can be smart-cast
        val activitySequence = activitySequence
        if (activitySequence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(activitySequence)
        }
        val completed = completed
        if (completed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (completed) 1 else 0)
        }
        parcel.writeString(streakId)
        val wheelDetails = wheelDetails
        // WheelDetails writes its own fields inline right after the flag, so that layout must
        // match what WheelDetails.CREATOR reads in the constructor.
        if (wheelDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wheelDetails.writeToParcel(parcel, flags)
        }
        // rewardAmount is non-null, so it is written as a bare double with no presence flag.
        parcel.writeDouble(rewardAmount)
        parcel.writeString(description)
        parcel.writeString(preSpwTitle)
        parcel.writeString(preSpwDescription)
        parcel.writeString(preSpwSubTitle)
        parcel.writeString(postSpwTitle)
        parcel.writeString(postSpwDescription)
        parcel.writeString(postSpwSubTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpinWheelResponseModel> {
        override fun createFromParcel(parcel: Parcel): SpinWheelResponseModel {
            return SpinWheelResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<SpinWheelResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
