/*
 * Holds a busy flag, a dispatch scope bound to this instance and a mutation queue for its target.
 * withTransaction runs the given block in a new coroutine scope through SliderDragCoroutine with
 * the requested priority.
 */
package obfuscated

@GeneratedMarker
internal class ActionDispatcher5(@JvmField val target: DispatchTarget) : TransactionRunner {
    @JvmField
    val isBusy: MutableState<Boolean> = androidx.compose.runtime.C.g(false)

    @JvmField
    val actionHandler: DispatchScope = DispatchScope(this)

    @JvmField
    val mutex: MutationQueue = MutationQueue()

    override fun withTransaction(priority: MutationPriority, block: Function2<*, *, *>, continuation: Continuation<*>): Any? {
        val result = CoroutineScopeKt.coroutineScope(SliderDragCoroutine(this, priority, block, null), continuation)
        // The suspension marker is passed back unchanged so the caller suspends; any completed
        // result is reported as Unit.
        if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }
}
