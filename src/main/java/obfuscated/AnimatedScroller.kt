/*
 * Lets an animated scroller act as a DeltaAnimator: animating a delta becomes an animated scroll
 * by that value, with DefaultOnDelta.INSTANCE as callback.
 */
package obfuscated

import kotlin.jvm.functions.Function1

/**
 * [DeltaAnimator] whose [animateDelta] forwards to [scrollByAnimated] with a default delta callback.
 */
@AnnotationG
interface AnimatedScroller : DeltaAnimator {
    override fun animateDelta(
        scope: ScrollScope,
        value: Float,
        continuation: Continuation<*>,
    ): Any? = scrollByAnimated(scope, value, DefaultOnDelta.INSTANCE, continuation as ContinuationImpl)

    fun scrollByAnimated(
        scope: ScrollScope,
        value: Float,
        onDelta: Function1<*, *>,
        continuation: ContinuationImpl,
    ): Any?
}
