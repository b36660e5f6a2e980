/*
 * Maps a GradientDirection to a pair of packed start and end offsets by switching on the enum's
 * ordinal. Each pair is built from 0L, PackedOffset.Infinite, or an offset with
 * Float.POSITIVE_INFINITY on one axis.
 */
package obfuscated

/**
 * Creates [GradientOffsets] for the provided [io].
 */
fun createOffsets(
    io: GradientDirection
): GradientOffsets {
    // Ordinal 0 and any ordinal above 7 fall to the else branch. For example, ordinal 3 gives
    // start (∞, 0) and end (0, ∞), and ordinal 7 gives the reverse.
    return when (io.ordinal) {
        1 -> {
            GradientOffsets(0L, PackedOffset.Infinite)
        }
        2 -> {
            GradientOffsets(0L, offsetOf(0f, Float.POSITIVE_INFINITY))
        }
        3 -> {
            GradientOffsets(
                offsetOf(Float.POSITIVE_INFINITY, 0f),
                offsetOf(0f, Float.POSITIVE_INFINITY)
            )
        }
        4 -> {
            GradientOffsets(offsetOf(Float.POSITIVE_INFINITY, 0f), 0L)
        }
        5 -> {
            GradientOffsets(PackedOffset.Infinite, 0L)
        }
        6 -> {
            GradientOffsets(offsetOf(0f, Float.POSITIVE_INFINITY), 0L)
        }
        7 -> {
            GradientOffsets(
                offsetOf(0f, Float.POSITIVE_INFINITY),
                offsetOf(Float.POSITIVE_INFINITY, 0f)
            )
        }
        else -> {
            GradientOffsets(0L, offsetOf(Float.POSITIVE_INFINITY, 0f))
        }
    }
}
