/*
 * Pairs a name with a Bundle as a Parcelable generated through @Parcelize.
 */
package obfuscated

import android.os.Bundle
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
@YX7
data class ParcelableSharedViewModelStore(val name: String, val state: Bundle) : Parcelable
