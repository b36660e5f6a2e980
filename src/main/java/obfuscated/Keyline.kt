/*
 * Holds one keyline's size, offsets, role flags and cutoff as data.
 */
package obfuscated

@DataClassAnnotation
public data class Keyline(
    val size: Float,
    val offset: Float,
    val unadjustedOffset: Float,
    val isFocal: Boolean,
    val isAnchor: Boolean,
    val isPivot: Boolean,
    val cutoff: Float
)
