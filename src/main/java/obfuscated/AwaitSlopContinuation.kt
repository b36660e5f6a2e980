/*
 * Holds the suspended state of SliderGestures.awaitSlop: one saved slot, the state label and the
 * last result. On resume it calls awaitSlop again with itself.
 */
package obfuscated

@CoroutineDebugInfo(c = "androidx.compose.material3.SliderKt", f = "Slider.kt", l = [1426], m = "awaitSlop-8vUncbI")
internal class AwaitSlopContinuation(completion: Resumable<Any?>) : ResumableImpl(completion) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeStep(result: Any?): Any? {
        this.result = result
        // Marks the continuation as resumed
        label = label or Int.MIN_VALUE
        return SliderGestures.awaitSlop(null, 0L, 0, this)
    }
}
