/*
 * Holds display strings for a recurring price and an optional one-time price, plus the numeric
 * one-time value, and carries them through Android parcels. writeToParcel and the creator must
 * handle the six fields in the same order. equals, hashCode and toString cover all six fields.
 */
package obfuscated

import android.os.Parcel
import android.os.Parcelable

class FormattedPrice(
    val recurringPrice: String = "",
    val recurringPriceFraction: String = "",
    val originalPrice: String? = null,
    val duration: String = "",
    val oneTimePrice: String? = null,
    val oneTimePriceValue: Double = 0.0
) : Parcelable {

    class FormattedPriceCreator : Parcelable.Creator<FormattedPrice> {
        /**
         * Reads the fields in writeToParcel's order; each !! throws if a non-null string field
         * comes back null.
         */
        override fun createFromParcel(parcel: Parcel): FormattedPrice {
            return FormattedPrice(
                recurringPrice = parcel.readString()!!,
                recurringPriceFraction = parcel.readString()!!,
                originalPrice = parcel.readString(),
                duration = parcel.readString()!!,
                oneTimePrice = parcel.readString(),
                oneTimePriceValue = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<FormattedPrice?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero flags no special contents, such as file descriptors, in the parcel.
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherPrice = other as? FormattedPrice ?: return false
        // The Double is compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0,
        // which agrees with Double.hashCode in hashCode.
        return this.recurringPrice == otherPrice.recurringPrice &&
                this.recurringPriceFraction == otherPrice.recurringPriceFraction &&
                this.originalPrice == otherPrice.originalPrice &&
                this.duration == otherPrice.duration &&
                this.oneTimePrice == otherPrice.oneTimePrice &&
                this.oneTimePriceValue.compareTo(otherPrice.oneTimePriceValue) == 0
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31, and a null string counts as 0.
        val r1 = 31 * (31 * this.recurringPrice.hashCode() + this.recurringPriceFraction.hashCode())
        val r03 = 31 * (r1 + (this.originalPrice?.hashCode() ?: 0))
        val r13 = 31 * (r03 + this.duration.hashCode())
        val r04 = 31 * (r13 + (this.oneTimePrice?.hashCode() ?: 0))
        return r04 + this.oneTimePriceValue.hashCode()
    }

    override fun toString(): String {
        return "FormattedPrice(recurringPrice=" + this.recurringPrice + ", recurringPriceFraction=" + this.recurringPriceFraction + ", originalPrice=" + this.originalPrice + ", duration=" + this.duration + ", oneTimePrice=" + this.oneTimePrice + ", oneTimePriceValue=" + this.oneTimePriceValue + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.recurringPrice)
        dest.writeString(this.recurringPriceFraction)
        // Parcel.writeString accepts null, so the nullable fields need no separate presence flag.
        dest.writeString(this.originalPrice)
        dest.writeString(this.duration)
        dest.writeString(this.oneTimePrice)
        dest.writeDouble(this.oneTimePriceValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormattedPrice> = FormattedPriceCreator()
    }
}
