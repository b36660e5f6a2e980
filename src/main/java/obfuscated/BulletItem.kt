/*
 * Parcelable pair of a bullet's type and description strings, both defaulting to empty.
 */
package obfuscated

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BulletItem(val type: String = "", val description: String = "") : Parcelable
