/*
 * Holds a parcelable amount and currency and renders them as display text.
 */
package de.talvovio.meincongstar.shared.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceTag constructor(
    val amount: Double = 0.0,
    val currency: String = "",
) : Parcelable {

    /**
     * Uses the default locale, so 4.5 with "EUR" gives "4.50 EUR" or "4,50 EUR".
     */
    fun formattedValue(): String = String.format("%.2f", amount) + " " + currency
}
