/*
 * Immutable state for an info box: whether it shows, and its phone number.
 */
package obfuscated

@StateMarker
data class RelocationInfoBoxState(
    val isVisible: Boolean,
    val phoneNumber: String
)
