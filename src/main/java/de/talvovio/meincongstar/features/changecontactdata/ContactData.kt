/*
 * Holds a customer's address, phone numbers and email address, and lets Android pass them between
 * components as a Parcelable. Values are written and read in one fixed order, with the validation
 * flag stored as an int, so writeToParcel and createFromParcel must change together.
 */
package de.talvovio.meincongstar.features.changecontactdata

import android.os.Parcel
import android.os.Parcelable

import de.talvovio.meincongstar.shared.model.Address

data class ContactData(
    override val street: String,
    override val houseNumber: String,
    override val zip: String,
    override val city: String,
    val addressValidated: Boolean,
    val landLineAreaCode: String,
    val landLineLineNumber: String,
    val mobileAreaCode: String,
    val mobileLineNumber: String,
    val emailAddress: String,
) : Parcelable, Address {

    /**
     * Copies the four address fields from any Address, so contact data can be built from an
     * existing address plus the extra fields.
     */
    constructor(
        address: Address,
        addressValidated: Boolean,
        landLineAreaCode: String,
        landLineLineNumber: String,
        mobileAreaCode: String,
        mobileLineNumber: String,
        emailAddress: String
    ) : this(
        address.street,
        address.houseNumber,
        address.zip,
        address.city,
        addressValidated,
        landLineAreaCode,
        landLineLineNumber,
        mobileAreaCode,
        mobileLineNumber,
        emailAddress
    )

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(street)
            writeString(houseNumber)
            writeString(zip)
            writeString(city)
            // The Boolean is written as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (addressValidated) 1 else 0)
            writeString(landLineAreaCode)
            writeString(landLineLineNumber)
            writeString(mobileAreaCode)
            writeString(mobileLineNumber)
            writeString(emailAddress)
        }
    }

    class ParcelCreator : Parcelable.Creator<ContactData> {
        /**
         * Fields are read back in the exact order they were written. Each !! holds because every
         * written string comes from a non-null property.
         */
        override fun createFromParcel(parcel: Parcel): ContactData =
            ContactData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<ContactData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactData> = ParcelCreator()
    }

}
