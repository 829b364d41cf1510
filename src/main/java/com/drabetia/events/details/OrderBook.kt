/*
 * Pairs a No side and a Yes side, read from the JSON keys no and yes. It parcels them by writing
 * the No side and then the Yes side into the same parcel. The creator reads them back in that
 * order through each side's CREATOR. Each side's reader must therefore consume exactly what its
 * writer produced; otherwise the Yes side starts reading at the wrong position.
 */
package com.drabetia.events.details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OrderBook (
    @SerializedName("no")
    private val noSide : No,
    @SerializedName("yes")
    private val yesSide: Yes
) : Parcelable {
    fun getNo(): No {
        return this.noSide
    }

    fun getYes(): Yes {
        return this.yesSide
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parout: Parcel, flags: Int) {
        noSide.writeToParcel(parout,flags)
        yesSide.writeToParcel(parout,flags)
    }

    class OrderBookCreator: Parcelable.Creator<OrderBook>{
        override fun createFromParcel(parin: Parcel): OrderBook {
            val noSide = No.CREATOR.createFromParcel(parin)
            val yesSide = Yes.CREATOR.createFromParcel(parin)
            return OrderBook(noSide,yesSide)
        }

        override fun newArray(size: Int): Array<OrderBook?> {
            return arrayOfNulls(size)
        }


    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderBook) return false

        if (noSide != other.noSide) return false
        if (yesSide != other.yesSide) return false

        return true
    }

    /**
     * Combines the two hashes as 31 * no + yes, matching equals, which compares both sides.
     */
    override fun hashCode(): Int {
        var result = noSide.hashCode()
        result = 31 * result + yesSide.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderBook(no=$noSide, yes=$yesSide)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderBook> = OrderBookCreator()
    }
}
