/*
 * Parcelable price with an amount and a currency, both defaulted.
 */
package obfuscated

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceTag(
    val amount: Double = 0.0,
    val currency: String = "",
) : Parcelable
