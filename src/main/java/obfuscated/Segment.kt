/*
 * A parcelable name plus an argument Bundle, where equals and hashCode compare the Bundle by its
 * contents through BundleEquality.
 */
package obfuscated

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@DataClassAnnotation
data class Segment(val name: String, val arguments: Bundle) : Parcelable {
    constructor(name: String) : this(name, Bundle())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Segment) return false
        if (name != other.name) return false
        // Bundle has no content equality of its own, so arguments go through BundleEquality, and
        // hashCode uses the matching content hash.
        if (!BundleEquality.contentEquals(arguments, other.arguments)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + BundleEquality.contentHashCode(arguments)
        return result
    }
}
