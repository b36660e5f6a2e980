/*
 * Continuation for SnapToCollector.emit. On resume it stores the result, sets the sign bit of
 * label, and re-enters emit with a null value and itself.
 */
package obfuscated

import kotlin.coroutines.Continuation

@DebugMetadata(
    c = "androidx.constraintlayout.compose.carousel.CarouselSwipeableState\$snapTo\$2",
    f = "CarouselSwipeable.kt",
    l = [299],
    m = "emit"
)
internal class SnapToContinuation(
    private val owner: SnapToCollector<Any?>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var `L$0`: Any? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(obj: Any?): Any? { result = obj; label = label or Int.MIN_VALUE; return owner.emit(null, this) }
}
