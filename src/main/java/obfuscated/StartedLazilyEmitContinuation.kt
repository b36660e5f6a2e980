/*
 * Holds the resumption state of owner's emitStart. invokeSuspend stores the result, sets label's
 * Int.MIN_VALUE bit and calls emitStart(0, this) again.
 */
package obfuscated

import kotlin.coroutines.Continuation

@DebugMetadata(
    c = "kotlinx.coroutines.flow.StartedLazily\$command\$1\$1",
    f = "SharingStarted.kt",
    l = [154],
    m = "emit"
)
internal class StartedLazilyEmitContinuation(
    private val owner: OnceStarter<Any?>,
    completion: Continuation<*>
) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.emitStart(0, this)
    }
}
