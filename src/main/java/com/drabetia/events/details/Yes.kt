/*
 * Holds thirteen integer counts keyed by decimal strings in the JSON and carries them between
 * Android components as a Parcelable. writeToParcel and createFromParcel must agree exactly on
 * order: eleven required ints, then each of the two optional ints as a presence flag followed by
 * the value when present.
 */
package com.drabetia.events.details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Yes(
  @SerializedName("1.0") val value1: Int,
  @SerializedName("2.0") val value2: Int,
  @SerializedName("3.0") val value3: Int,
  @SerializedName("4.0") val value4: Int,
  @SerializedName("5.0") val value5: Int,
  @SerializedName("6.0") val value6: Int,
  @SerializedName("7.0") val value7: Int,
  @SerializedName("8.0") val value8: Int,
  @SerializedName("9.0") val value9: Int,
  @SerializedName("0.5") val valuepoint5: Int,
  @SerializedName("9.5") val value9point5: Int,
  @SerializedName("0.3") val valuepoint3: Int?,
  @SerializedName("9.7") val value9point7: Int?
) : Parcelable {
  /**
   * No file descriptors are written, so no content flags are set.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(value1)
    parcel.writeInt(value2)
    parcel.writeInt(value3)
    parcel.writeInt(value4)
    parcel.writeInt(value5)
    parcel.writeInt(value6)
    parcel.writeInt(value7)
    parcel.writeInt(value8)
    parcel.writeInt(value9)
    parcel.writeInt(valuepoint5)
    parcel.writeInt(value9point5)
    // Nullable values are preceded by a 0/1 presence flag.
    if (valuepoint3 == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(valuepoint3)
    }
    if (value9point7 == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(value9point7)
    }
  }

  /**
   * Named CREATOR because Android looks up a static field of that name to rebuild parcelables.
   */
  companion object CREATOR : Parcelable.Creator<Yes> {
    override fun createFromParcel(parcel: Parcel): Yes {
      // For example, with valuepoint3 null and value9point7 equal to 7, the trailing ints read are
      // 0, then 1 and 7, giving null and 7.
      return Yes(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<Yes?> {
      return arrayOfNulls(size)
    }
  }
}
