/*
 * Holds a price as numeric charged and original amounts plus their display strings and optional
 * promotions, and passes it between Android components as a Parcel. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them. The nullable promotion list and the
 * nullable flag each start with a 0/1 presence marker. Prices sort by charged amount alone.
 */
package de.talvovio.meincongstar.shared.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Price(
    var durationLabel: String? = null,
    var chargedPriceInteger: String? = null,
    var chargedPriceFraction: String? = null,
    var chargedPrice: Double = 0.0,
    var originalPrice: Double = 0.0,
    var originalPriceString: String? = null,
    var promotions: List<Promotion>? = null,
    var promotionalOffer: Boolean? = null,
) : Parcelable, Comparable<Price> {

    constructor(input: Parcel) : this(
        input.readString(),
        input.readString(),
        input.readString(),
        input.readDouble(),
        input.readDouble(),
        input.readString(),

        if (input.readInt() == 0) {
            // Marker 0 means the list was null; an empty list is written as marker 1 and count 0,
            // so it comes back empty.
            null
        } else {
            // After marker 1 comes the count, then that many promotions; for example, 1, 2, p1, p2
            // rebuilds a two-item list.
            mutableListOf<Promotion>().apply {
                repeat(input.readInt()) {
                    add(parcelableCreator<Promotion>().createFromParcel(input))
                }
            }
        },

        if (input.readInt() == 0) {
            null
        } else {
            // A second int holds the flag itself, and any nonzero value reads as true.
            input.readInt() != 0
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(durationLabel)
            writeString(chargedPriceInteger)
            writeString(chargedPriceFraction)
            writeDouble(chargedPrice)
            writeDouble(originalPrice)
            writeString(originalPriceString)

            // The local copy of the mutable property lets the null check smart-cast it.
            val promotions = promotions
            if (promotions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(promotions.size)
                promotions.forEach {
                    it.writeToParcel(out, flags)
                }
            }

            val promotionalOffer = promotionalOffer
            if (promotionalOffer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (promotionalOffer) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = object : Parcelable.Creator<Price> {
            override fun createFromParcel(source: Parcel) = Price(source)

            override fun newArray(size: Int) = kotlin.arrayOfNulls<Price>(size)
        }
    }

    /**
     * Only chargedPrice is compared, so prices that differ elsewhere compare as 0 even though the
     * data-class equals says they differ.
     */
    override fun compareTo(other: Price) = (this.chargedPrice).compareTo(other.chargedPrice)
}
