/*
 * Resumes a suspended emit. It stores the result, sets the label's top bit to mark a resumption,
 * and calls emit again on the captured emitter with this continuation.
 */
package obfuscated

import kotlin.coroutines.Continuation

@GeneratedMarker
class StoryIndicatorEmitContinuation(
    private val this0: DownstreamEmitter,
    completion: Continuation<*>?
) : ContinuationImpl(completion) {
    var savedState: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return this0.emit(null, this)
    }
}
