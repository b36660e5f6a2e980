/*
 * Holds the four address fields to be checked and carries them across a Parcel. writeToParcel
 * writes street, houseNumber, zip and city in that order, and CREATOR reads them back in the same
 * order, so the two must change together.
 */
package de.talvovio.meincongstar.features.addresscheck

import android.os.Parcel
import android.os.Parcelable
import de.talvovio.meincongstar.shared.model.Address

data class AddressToCheck(
    override val street: String = "",
    override val houseNumber: String = "",
    override val zip: String = "",
    override val city: String = ""
) : Address {
    /**
     * Copies the four fields of any Address implementation into this class.
     */
    constructor(address: Address) : this(address.street, address.houseNumber, address.zip, address.city)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(street)
        parcel.writeString(houseNumber)
        parcel.writeString(zip)
        parcel.writeString(city)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Android looks up to
     * rebuild parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<AddressToCheck> {
        override fun createFromParcel(parcel: Parcel): AddressToCheck {
            // A null string read from the parcel fails the !! with a NullPointerException; strings
            // written by writeToParcel come from non-null fields.
            return AddressToCheck(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddressToCheck?> {
            return arrayOfNulls(size)
        }
    }
}
