/*
 * Suspending scroll action that animates a packed offset from 0 to the stored value with the given
 * spec. ComposableLambda4, built over the previous-value ref and the scroll scope, is the final
 * argument to animate.
 */
package obfuscated

public class ScrollByBlock(private val value: Long, private val animationSpec: AnimationSpec<PackedOffset>, private val previousValue: Refs.ValueRef) {

    suspend operator fun invoke(scrollScope: ScrollScope) {
        AnimationUtils.animate(
            VectorConverters.packedOffsetConverter,
            PackedOffset(0L),
            PackedOffset(value),
            null,
            animationSpec,
            ComposableLambda4(9, previousValue, scrollScope)
        )
    }

}
