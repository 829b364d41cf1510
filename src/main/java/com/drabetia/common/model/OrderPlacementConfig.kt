/*
 * Holds quantity settings that Gson parses from JSON through the SerializedName keys, and lets
 * them pass between Android components as a Parcelable. The secondary constructor reads the fields
 * in exactly the order writeToParcel writes them. The boolean travels as an int through the
 * file-private toInt helper.
 */
package com.drabetia.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderPlacementConfig(
    @SerializedName("min_quantity")
    val minQuantity: Int,
    @SerializedName("increment_factor")
    val incrementFactor: Int,
    @SerializedName("decrement_factor")
    val decrementFactor: Int,
    @SerializedName("is_quantity_cursor_edition_blocked")
    val isQuantityEditorBlocked: Boolean
) : Parcelable {
    /**
     * Reads the three ints first and then the flag, and any nonzero int becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(minQuantity)
        writeInt(incrementFactor)
        writeInt(decrementFactor)
        writeInt(isQuantityEditorBlocked.toInt())
    }
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderPlacementConfig> {
        override fun createFromParcel(parcel: Parcel): OrderPlacementConfig {
            return OrderPlacementConfig(parcel)
        }

        override fun newArray(size: Int): Array<OrderPlacementConfig?> {
            return arrayOfNulls(size)
        }
    }
}

private fun Boolean.toInt() = if (this) 1 else 0
