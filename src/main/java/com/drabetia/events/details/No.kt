/*
 * Holds thirteen integer values that Gson fills from the JSON names in the SerializedName
 * annotations, and that are passed between Android components as a Parcelable. Eleven values are
 * required and the last two may be null. writeToParcel and NoCreator.createFromParcel must use the
 * same field order and the same 0/1 presence flag for each nullable value; otherwise every field
 * after a mismatch is read from the wrong slot. equals, hashCode and toString cover all thirteen
 * fields, so an instance compares equal to itself after a parcel round trip.
 */
package com.drabetia.events.details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Properties are private, so callers read them only through the explicit getters below.
 */
class No(
    @SerializedName("1.0")
    private val value1 :Int,
    @SerializedName("2.0")
    private val value2 :Int,
    @SerializedName("3.0")
    private val value3 :Int,
    @SerializedName("4.0")
    private val value4 :Int,
    @SerializedName("5.0")
    private val value5 :Int,
    @SerializedName("6.0")
    private val value6 :Int,
    @SerializedName("7.0")
    private val value7 :Int,
    @SerializedName("8.0")
    private val value8 :Int,

    @SerializedName("9.0")
    private val value9 :Int,
    @SerializedName("0.5")
    private val valuePoint5 :Int,
    @SerializedName("9.5")
    private val value9Point5 :Int,

    @SerializedName("0.3")
    private val valuePoint3 :Int?,
    @SerializedName("9.7")
    private val value9Point7 :Int?
) : Parcelable {
    fun getValue1(): Int {
        return this.value1
    }

    fun getValue2(): Int {
        return this.value2
    }

    fun getValue3(): Int {
        return this.value3
    }

    fun getValue4(): Int {
        return this.value4
    }

    fun getValue5(): Int {
        return this.value5
    }

    fun getValue6(): Int {
        return this.value6
    }

    fun getValue7(): Int {
        return this.value7
    }

    fun getValue8(): Int {
        return this.value8
    }

    fun getValue9(): Int {
        return this.value9
    }

    fun getValuePoint5(): Int {
        return this.valuePoint5
    }

    fun getValue9Point5(): Int {
        return this.value9Point5
    }

    fun getValuePoint3(): Int? {
        return this.valuePoint3
    }

    fun getValue9Point7(): Int? {
        return this.value9Point7
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the eleven required values in declaration order, then each nullable value as a flag,
     * followed by the value only when it is present. For example, valuePoint3 = null and
     * value9Point7 = 4 end the parcel with 0, 1, 4, for fourteen ints in total.
     */
    override fun writeToParcel(parout: Parcel, flags: Int) {
        parout.writeInt(value1)
        parout.writeInt(value2)
        parout.writeInt(value3)
        parout.writeInt(value4)
        parout.writeInt(value5)
        parout.writeInt(value6)
        parout.writeInt(value7)
        parout.writeInt(value8)
        parout.writeInt(value9)
        parout.writeInt(valuePoint5)
        parout.writeInt(value9Point5)

        // The flag lets the reader tell null apart from a stored zero.
        if (valuePoint3 == null) {
            parout.writeInt(0)
        } else {
            parout.writeInt(1)
            parout.writeInt(valuePoint3)
        }

        if (value9Point7 == null) {
            parout.writeInt(0)
        } else {
            parout.writeInt(1)
            parout.writeInt(value9Point7)
        }

    }

    class NoCreator: Parcelable.Creator<No>{
        override fun createFromParcel(parin: Parcel): No {
            val value1 = parin.readInt()
            val value2 = parin.readInt()
            val value3 =parin.readInt()
            val value4 = parin.readInt()
            val value5 = parin.readInt()
            val value6 = parin.readInt()
            val value7 = parin.readInt()
            val value8 = parin.readInt()
            val value9 = parin.readInt()
            val valuePoint5 = parin.readInt()
            val value9Point5 = parin.readInt()

            // A zero flag means no value follows, so the next readInt belongs to the following
            // field.
            val hasValuePoint3 = parin.readInt()
            val valuePoint3 =  if (hasValuePoint3 == 0) {
                null
            } else {
                parin.readInt()
            }

            val hasValue9Point7 = parin.readInt()
            val value9Point7 =  if (hasValue9Point7 == 0) {
                null
            } else {
                parin.readInt()
            }

            // Argument order matches the constructor parameters, which is also the order in which
            // writeToParcel writes them.
            return No(value1,value2,value3,value4,value5,value6,value7,value8,value9,valuePoint5,value9Point5,valuePoint3,value9Point7)
        }

        override fun newArray(size: Int): Array<No?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Nullable values compare with Kotlin's null-aware !=, so two nulls are equal and null never
     * equals a number.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is No) return false

        if (value1 != other.value1) return false
        if (value2 != other.value2) return false
        if (value3 != other.value3) return false
        if (value4 != other.value4) return false
        if (value5 != other.value5) return false
        if (value6 != other.value6) return false
        if (value7 != other.value7) return false
        if (value8 != other.value8) return false
        if (value9 != other.value9) return false
        if (valuePoint5 != other.valuePoint5) return false
        if (value9Point5 != other.value9Point5) return false
        if (valuePoint3 != other.valuePoint3) return false
        if (value9Point7 != other.value9Point7) return false

        return true
    }

    /**
     * Folds the fields in declaration order with a multiplier of 31, with a null nullable value
     * counting as 0. Int arithmetic wraps on overflow. For example, value1 = 1 and value2 = 2 give
     * 31 * 1 + 2 = 33 after the second step.
     */
    override fun hashCode(): Int {
        var result = value1
        result = 31 * result + value2
        result = 31 * result + value3
        result = 31 * result + value4
        result = 31 * result + value5
        result = 31 * result + value6
        result = 31 * result + value7
        result = 31 * result + value8
        result = 31 * result + value9
        result = 31 * result + valuePoint5
        result = 31 * result + value9Point5
        result = 31 * result + (valuePoint3?.hashCode() ?: 0)
        result = 31 * result + (value9Point7?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "No(value1=$value1, value2=$value2, value3=$value3, value4=$value4, value5=$value5, value6=$value6, value7=$value7, value8=$value8, value9=$value9, valuepoint5=$valuePoint5, value9point5=$value9Point5, valuepoint3=$valuePoint3, value9point7=$value9Point7)"
    }

    /**
     * Android looks up a static CREATOR field on Parcelable classes. JvmField exposes this one as
     * a plain static field rather than a getter.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<No> = NoCreator()
    }

}
