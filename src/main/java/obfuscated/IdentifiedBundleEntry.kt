/*
 * RouteArguments subclass that throws IllegalArgumentException at construction for an empty id or
 * type; values may be null.
 */
package obfuscated

import android.os.Bundle

open class IdentifiedBundleEntry(
    id: String,
    type: String,
    values: Bundle?,
) : RouteArguments(id, type, values) {
    init {
        require(id.isNotEmpty()) { "id should not be empty" }
        require(type.isNotEmpty()) { "type should not be empty" }
    }

    companion object
}
