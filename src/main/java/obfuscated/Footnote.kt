/*
 * Parcelable footnote data; all fields are optional, and forOption defaults to false.
 */
package obfuscated

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Footnote(
    val indexNumber: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val forOption: Boolean = false,
) : Parcelable
