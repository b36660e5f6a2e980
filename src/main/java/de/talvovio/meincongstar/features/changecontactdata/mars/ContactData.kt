package de.talvovio.meincongstar.features.changecontactdata.mars

import android.os.Parcelable
import de.talvovio.meincongstar.shared.model.Address
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor's properties only, so this
 * is what a parcel round trip carries.
 */
@Parcelize
data class ContactData(
    override val street: String,
    override val houseNumber: String,
    override val zip: String,
    override val city: String,
    val addressValidated: Boolean = false,
    val landLineAreaCode: String,
    val landLineLineNumber: String,
    val mobileAreaCode: String,
    val mobileLineNumber: String,
    val emailAddress: String

) : Parcelable, Address {
    /**
     * Copies the four address fields out of any Address, so the result stores plain values rather
     * than keeping the given instance.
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
}
