package obfuscated

import androidx.compose.runtime.Immutable

/**
 * A width and a height packed into one [Long]: the width in the upper, the height in the lower 32 bits.
 */
@JvmInline
@ClassMarker
@Immutable
value class PackedSize(@PublishedApi internal val packedValue: Long) {

    companion object

    /**
     * Example: packed 0x0000_0040_0000_0020 prints "64 x 32".
     */
    override fun toString(): String =
        "${(packedValue shr 32).toInt()} x ${(packedValue and 0xffffffffL).toInt()}"
}
