/*
 * Coroutine body that logs a message, empties the visitor id cache of the owner's store, then
 * calls update on that store, in that order. The body never suspends, and each invoke runs a fresh
 * copy made by create starting at label 0.
 */
package obfuscated

@DebugMetadata(c = "com.tealium.core.Tealium\$clearStoredVisitorIds\$1", f = "Tealium.kt", l = [], m = "invokeSuspend")
internal class ClearVisitorIdsSuspendLambda(
    private val tealium: CoroutineOwner,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    internal var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Any label other than 0 means a resume without invoke, so it is rejected.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultKt.throwOnFailure(result)
        val visitorIdStore = tealium.visitorIdStore
        Logger.instance.log("Tealium-1.7.0", "Clearing stored visitor ids")
        visitorIdStore.cache.entries.clear()
        visitorIdStore.update()
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override  fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ClearVisitorIdsSuspendLambda(tealium, completion as Continuation<Any?>)
    }

    override  fun invoke(
        p1: CoroutineScope,
        p2: Continuation<in Unit>,
    ): Any? = (create(p1, p2) as ClearVisitorIdsSuspendLambda).invokeSuspend(Unit)
}
