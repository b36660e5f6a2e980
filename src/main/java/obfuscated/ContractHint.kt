/*
 * Parcelable hint holding an optional title and a required text.
 */
package obfuscated

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContractHint(
    val title: String?,
    val text: String
) : Parcelable
