/*
 * Holds the state of ScreenshotStateMapCollector.emit between suspensions. On resume,
 * invokeSuspend stores the result and sets the sign bit of label. It then calls emit again, with
 * null as the value and itself as the continuation.
 */
package obfuscated

import kotlin.coroutines.Continuation

@ContinuationMetadata(c = "com.smarttoolfactory.screenshot.ScreenshotState\$special\$\$inlined\$map\$1\$2", f = "ScreenshotState.kt", l = [224], m = "emit")
class ScreenshotStateEmitContinuation(
    private val outer: ScreenshotStateMapCollector,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var savedValue: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return outer.emit(null, this)
    }
}
