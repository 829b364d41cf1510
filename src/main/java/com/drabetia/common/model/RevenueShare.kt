/*
 * Carries a type label and a string-to-string price map, read from JSON through Gson names and
 * passable as a Parcelable. The parcel layout is the type string, then the entry count, then
 * alternating key and value strings, and the creator reads them back in that order. equals and
 * hashCode cover both fields, so two shares with the same type and map contents are equal.
 */
package com.drabetia.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public class RevenueShare(
    @SerializedName("type")
    public val type: String,
    @SerializedName("prices")
    public val prices: Map<String, String>,
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // The count goes first so the reader knows how many key/value pairs follow. An empty map
        // writes 0 and reads back empty.
        dest.writeInt(prices.size)
        for ((elK: String, elV: String) in prices) {
            dest.writeString(elK)
            dest.writeString(elV)
        }
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RevenueShare) {
            return false
        }
        val otherShare: RevenueShare = other
        if (this.type != otherShare.type) {
            return false
        }
        if (this.prices != otherShare.prices) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        var result: Int = this.type.hashCode()
        result = result * 31 + this.prices.hashCode()
        return result
    }

    public override fun toString(): String = buildString {
            this.append("RevenueShare(")
            this.append("type=")
            this.append(this@RevenueShare.type)
            this.append(", ")
            this.append("prices=")
            this.append(this@RevenueShare.prices)
            this.append(')')
        }

    class RevenueShareCreator() : Parcelable.Creator<RevenueShare> {
        @Suppress("UNCHECKED_CAST")
        public override fun createFromParcel(source: Parcel): RevenueShare {
            // type is non-null, so a null string here throws NullPointerException.
            val type: String = source.readString()!!
            val prices: Map<String, String>
            val capacity: Int = source.readInt()
            // Keys and values are stored as read, nulls included.
            val map: MutableMap<String?, String?> = java.util.LinkedHashMap(capacity)
            repeat(capacity) {
                // In indexed assignment Kotlin evaluates the key before the value, so the key
                // string is read first, just as it was written.
                map[source.readString()] = source.readString()
            }
            prices = map as Map<String, String>
            return RevenueShare(
            type = type,
            prices = prices,
            )
        }

        public override fun newArray(size: Int): Array<RevenueShare?> = arrayOfNulls<RevenueShare?>(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<RevenueShare> = RevenueShareCreator()
    }
}
