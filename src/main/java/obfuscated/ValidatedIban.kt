/*
 * Parcelable pair of IBAN and BIC, both optional and null by default.
 */
package obfuscated

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class ValidatedIban(
    val iban: String? = null,
    val bic: String? = null,
) : Parcelable
