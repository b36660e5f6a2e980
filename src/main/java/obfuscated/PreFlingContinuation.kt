/*
 * Continuation for owner.a0 that stores the resumed result and re-enters a0.
 */
package obfuscated

@JQ1(c = "androidx.constraintlayout.compose.carousel.CarouselSwipeableKt\$PreUpPostDownNestedScrollConnection$1", f = "CarouselSwipeable.kt", l = [833], m = "onPreFling-QWom1Mo")
internal class PreFlingContinuation(private val owner: jF0, completion: Bp1) : Bp1(completion) {
    var `J$0`: Long = 0L
    var label: Int = 0
    var result: Any? = null

    override fun p(result: Any?): Any? {
        this.result = result
        // Sets label's sign bit, then calls a0 with 0L and this continuation; J$0 is not read
        // here.
        this.label = this.label or Int.MIN_VALUE
        return this.owner.a0(0L, this)
    }
}
