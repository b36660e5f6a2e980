/*
 * Parcelable pair of a Long millis value and a formattedValue string, both defaulted.
 */
package obfuscated

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Duration(
    val millis: Long = 0,
    val formattedValue: String = ""
) : Parcelable
