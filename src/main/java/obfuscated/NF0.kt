/*
 * Resumes a suspended emit call of a filtering flow collector. invokeSuspend stores the resumed
 * result, sets the sign bit of label, and calls outer.emit(null, this), so emit continues from the
 * state held in this object.
 */
package obfuscated

import kotlin.coroutines.Continuation

@DebugMetadata(
    c = "androidx.constraintlayout.compose.carousel.CarouselSwipeableState\$special\$\$inlined\$filter\$1\$2",
    f = "CarouselSwipeable.kt",
    l = [223],
    m = "emit"
)
class FilterEmitContinuation(
    private val outer: FilterFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var value0: Any? = null
    var value1: Any? = null
    var label: Int = 0

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks the continuation as resumed before emit is entered again
        this.label = this.label or Integer.MIN_VALUE
        return outer.emit(null, this)
    }
}
