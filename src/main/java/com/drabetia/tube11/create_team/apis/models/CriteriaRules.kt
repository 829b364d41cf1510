/*
 * Parcelable holder for one optional string that writes and reads only that string.
 */
package com.drabetia.tube11.create_team.apis.models

import android.os.Parcel
import android.os.Parcelable

data class CriteriaRules(
    val test: String? = "",
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(test)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CriteriaRules> {
        override fun createFromParcel(parcel: Parcel): CriteriaRules {
            // This passes whatever readString returns, so a null written earlier comes back as
            // null, not as the default empty string.
            return CriteriaRules(parcel.readString())
        }

        override fun newArray(size: Int): Array<CriteriaRules?> {
            return arrayOfNulls(size)
        }
    }
}
