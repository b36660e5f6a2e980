/*
 * Holds four nullable bank-account fields as a Parcelable data class.
 */
package de.talvovio.meincongstar.shared.database

import android.os.Parcelable

import de.talvovio.meincongstar.features.main.mars.LegilaType

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BankAccount(
        var iban: String? = null,
        var bic: String? = null,
        var legila: LegilaType? = null,
        var mandate: String? = null): Parcelable {

    /**
     * Builds a new instance with the same four references, so reassigning a field on one object
     * leaves the other unchanged.
     */
    constructor(ba: BankAccount) : this(ba.iban, ba.bic, ba.legila, ba.mandate)

}
