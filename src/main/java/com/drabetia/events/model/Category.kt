/*
 * Holds three nullable strings that Gson fills from the id, name and image_url JSON keys, and
 * makes them Parcelable. writeToParcel writes id, name and imageUrl in that order, and
 * createFromParcel reads them back in the same order, so the two methods must change together.
 */
package com.drabetia.events.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("id") private val id: String?,
    @SerializedName("name") private val name: String?,
    @SerializedName("image_url") private val imageUrl: String?
) : Parcelable {

    /**
     * Naming the companion CREATOR makes it the static creator Android looks up when unparceling.
     * EventDetailsUiModelTwo also calls it directly for its category fields.
     */
    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel) = Category(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(imageUrl)
    }

}
