/*
 * Parcelable contract hints whose only field, productChange, defaults to null.
 */
package obfuscated

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContractHints(
    val productChange: PriceHint? = null,
) : Parcelable
