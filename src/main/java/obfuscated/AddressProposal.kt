/*
 * Address candidate from a lookup, with a match quality score, that can be passed through a
 * Parcel.
 */
package obfuscated

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@ClassMarkerAnnotation
@DataClassAnnotation
@Parcelize
data class AddressProposal(
    val matchingQuality: Float,
    override val street: String,
    override val houseNumber: String,
    override val zip: String,
    override val city: String,
) : Address, Parcelable {
    /**
     * Declared in the body, so equals, hashCode, copy and Parcelize skip it, and a new id is
     * computed for every instance, including one rebuilt from a Parcel.
     */
    val generatedId: String = IdUtils.newId("toString(...)")
}
