/*
 * Open BundleRequest subclass whose init throws IllegalArgumentException when the type is empty.
 */
package obfuscated

import android.os.Bundle

public open class TypedBundle(
    type: String,
    data: Bundle,
) : BundleRequest(type, data) {
    init {
        require(type.isNotEmpty()) { "type should not be empty" }
    }
}
