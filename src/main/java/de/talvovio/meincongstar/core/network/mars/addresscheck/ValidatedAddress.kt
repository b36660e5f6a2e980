/*
 * Holds an address plus a flag saying whether it was validated, and carries it across a Parcel by
 * hand. writeToParcel writes the four strings and then the flag, and CREATOR reads them back in
 * the same order, so both sides must change together.
 */
package de.talvovio.meincongstar.core.network.mars.addresscheck

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import de.talvovio.meincongstar.shared.model.Address

@Keep
data class ValidatedAddress(
    override val street: String,
    override val houseNumber: String,
    override val zip: String,
    override val city: String,
    val validated: Boolean
) : Address, Parcelable {

    /**
     * Copies the fields of any Address. The flag defaults to false, so a converted address counts
     * as unvalidated unless the caller says otherwise.
     */
    constructor(address: Address, validated: Boolean = false) : this(
        street = address.street,
        houseNumber = address.houseNumber,
        zip = address.zip,
        city = address.city,
        validated = validated
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(street)
        writeString(houseNumber)
        writeString(zip)
        writeString(city)
        // The flag travels as an int, 1 for true and 0 for false. On reading, any nonzero value
        // counts as true.
        writeInt(if (validated) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ValidatedAddress> {
        override fun createFromParcel(parcel: Parcel) = ValidatedAddress(
            street = parcel.readString()!!,
            houseNumber = parcel.readString()!!,
            zip = parcel.readString()!!,
            city = parcel.readString()!!,
            validated = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<ValidatedAddress>(size)
    }
}
