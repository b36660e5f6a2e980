/*
 * Parcelable pairing an amount with a free-form currency string for display.
 */
package de.talvovio.meincongstar.shared.database

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PriceTag(
        val amount: Double = 0.0,
        val currency: String = "") : Parcelable {

    /**
     * Uses the default locale, so amount 3.5 with currency EUR yields "3.50 EUR" or "3,50 EUR".
     */
    fun formattedValue() = "${String.format("%.2f", amount)} $currency"

}
