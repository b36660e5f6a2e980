/*
 * Holds a postal address together with landline, mobile and email contact fields, and is
 * parcelable so it can be passed between Android components.
 */
package de.talvovio.meincongstar.features.changecontactdata.mars

import android.os.Parcelable
import de.talvovio.meincongstar.shared.model.Address
import kotlinx.android.parcel.Parcelize

/**
 * addressValidated defaults to false here, but the secondary constructor requires it explicitly.
 */
@Parcelize
data class ContactData(
    override var street: String,
    override var houseNumber: String,
    override var zip: String,
    override var city: String,
    var addressValidated: Boolean = false,
    val landLineAreaCode: String,
    val landLineLineNumber: String,
    val mobileAreaCode: String,
    val mobileLineNumber: String,
    val emailAddress: String

) : Parcelable, Address {
    /**
     * Copies street, house number, zip and city from any Address, so an existing address can be
     * combined with new phone and email values.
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
