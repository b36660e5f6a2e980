/*
 * Carries the street, house number, zip and city of an address to be checked, built directly or
 * copied from any Address, and passed through a Parcel and rebuilt by CREATOR.
 */
package de.talvovio.meincongstar.core.network.mars.addresscheck

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import de.talvovio.meincongstar.shared.model.Address

/**
 * Request to check if an address is valid or not
 */
@Keep
data class AddressCheckRequest constructor(
    override val street: String,
    override val houseNumber: String,
    override val zip: String,
    override val city: String
) : Address {

    constructor(address: Address) : this(
        address.street,
        address.houseNumber,
        address.zip,
        address.city
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order street, houseNumber, zip, city; createFromParcel reads them
     * back in that same order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(street)
        parcel.writeString(houseNumber)
        parcel.writeString(zip)
        parcel.writeString(city)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressCheckRequest> {
            // Each readString is asserted non-null with !!, so a parcel holding a null string here
            // throws a NullPointerException.
            override fun createFromParcel(parcel: Parcel) = AddressCheckRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<AddressCheckRequest?> = arrayOfNulls(size)
        }
    }
}
