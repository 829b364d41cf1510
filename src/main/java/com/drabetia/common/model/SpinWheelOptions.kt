/*
 * Describes one option with a nullable outcome flag, a subtitle and a title, mapped from JSON by
 * Gson names and sent through Parcels. writeToParcel and the creator share a three-field layout.
 * isOutcome is a 0/1 presence int plus a 0/1 value, followed by subtitle and title as nullable
 * strings. equals and hashCode use all three fields.
 */
package com.drabetia.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public class SpinWheelOptions(
    @SerializedName("is_outcome")
    public val isOutcome: Boolean?,
    @SerializedName("subtitle")
    public val subtitle: String?,
    @SerializedName("title")
    public val title: String?,
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null writes 0, true writes 1, 1, and false writes 1, 0.
        if (this.isOutcome == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(if (this.isOutcome) 1 else 0)
            }
        // writeString handles null itself, so neither string needs a flag.
        dest.writeString(this.subtitle)
        dest.writeString(this.title)
    }

    /**
     * Returns false at the first differing field, comparing isOutcome, subtitle and title in turn.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SpinWheelOptions) {
            return false
        }
        val otherOptions: SpinWheelOptions = other
        if (this.isOutcome != otherOptions.isOutcome) {
            return false
        }
        if (this.subtitle != otherOptions.subtitle) {
            return false
        }
        if (this.title != otherOptions.title) {
            return false
        }
        return true
    }

    /**
     * Worked example: isOutcome true with both strings null gives 1231, then 1231 * 31 = 38161,
     * then 38161 * 31 = 1182991.
     */
    public override fun hashCode(): Int {
        var result = this.isOutcome?.hashCode() ?: 0
        result = result * 31 + (this.subtitle?.hashCode() ?: 0)
        result = result * 31 + (this.title?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String = buildString {
            this.append("SpinWheelOptions(")
            this.append("isOutcome=")
            this.append(this@SpinWheelOptions.isOutcome)
            this.append(", ")
            this.append("subtitle=")
            this.append(this@SpinWheelOptions.subtitle)
            this.append(", ")
            this.append("title=")
            this.append(this@SpinWheelOptions.title)
            this.append(')')
        }

    class SpinWheelOptionsCreator() : Parcelable.Creator<SpinWheelOptions> {
        public override fun createFromParcel(source: Parcel): SpinWheelOptions {
            val isOutcome: Boolean?
            if (source.readInt() == 0) isOutcome = null else isOutcome = source.readInt() != 0
            val subtitle: String? = source.readString()
            val title: String? = source.readString()
            return SpinWheelOptions(
            isOutcome = isOutcome,
            subtitle = subtitle,
            title = title,
            )
        }

        /**
         * Used by Parcel to allocate typed arrays, and every slot starts null.
         */
        public override fun newArray(size: Int): Array<SpinWheelOptions?> = arrayOfNulls<SpinWheelOptions?>(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SpinWheelOptions> = SpinWheelOptionsCreator()
    }
}
