/*
 * Holds an address and a flag saying whether it was validated, and lets it pass through an Android
 * Parcel. writeToParcel writes the four strings and then the flag as 1 or 0, and Creator reads
 * them back in that same order.
 */
package obfuscated

import android.os.Parcel
import android.os.Parcelable

@DataClassAnnotation
@ClassMarkerAnnotation
data class ValidatedAddress(
    override val street: String,
    override val houseNumber: String,
    override val zip: String,
    override val city: String,
    val validated: Boolean
) : Address, Parcelable {

    /**
     * Copies the four fields from any Address and adds the given flag.
     */
    constructor(address: Address, validated: Boolean) :
            this(address.street, address.houseNumber, address.zip, address.city, validated)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(street)
        dest.writeString(houseNumber)
        dest.writeString(zip)
        dest.writeString(city)
        dest.writeInt(if (validated) 1 else 0)
    }

    class Creator : Parcelable.Creator<ValidatedAddress> {
        /**
         * Fields must be read in the order writeToParcel wrote them, and a null string read here
         * throws through !!.
         */
        override fun createFromParcel(parcel: Parcel): ValidatedAddress =
            ValidatedAddress(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<ValidatedAddress?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidatedAddress> = Creator()
    }
}
