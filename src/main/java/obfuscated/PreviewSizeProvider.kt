package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Gives every transition segment the same spring, with a fixed visibility threshold.
 */
internal class PreviewSizeProvider :
    Function3<StateTransition.Segment<Any>, Composer?, Int, SpringAnimSpec<PointValue>> {

    @Composable
    override fun invoke(
        segment: StateTransition.Segment<Any>,
        composer: Composer?,
        changed: Int
    ): SpringAnimSpec<PointValue> {
        // Both coordinates packed into one long: x in the high 32 bits, y in the low 32 bits.
        val threshold = PointValue(
            (0.5f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xffffffffL)
        )
        // Only the threshold is set; the other spring settings keep their defaults.
        return springSpec(visibilityThreshold = threshold)
    }
}
