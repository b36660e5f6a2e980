/*
 * Sealed Parcelable base type whose subclasses must share this package and module.
 */
package obfuscated

import android.os.Parcelable

sealed class SealedParcelable : Parcelable
