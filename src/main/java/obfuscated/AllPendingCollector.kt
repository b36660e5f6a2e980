/*
 * Coroutine body for a suspend lambda that takes a map from keys to lists of entries. It returns a
 * PendingStateList holding every entry from every list, in the order the map's values iterate.
 * create copies the lambda with the map stored in pendingByKey, and invoke runs that copy at once.
 * The body never suspends, so label stays 0 and one pass finishes it.
 */
package obfuscated

@CoroutineDebugInfo(
    c = "com.urbanairship.embedded.EmbeddedViewManager\$allPending\$1",
    f = "EmbeddedViewManager.kt",
    l = [],
    m = "invokeSuspend"
)
internal class AllPendingCollector(arity: Int, completion: CoroutineContinuation<*>?) :
    SuspendLambdaBase(arity, completion),
    Function2<Map<String, List<EmbeddedEntry>>, CoroutineContinuation<PendingState<List<EmbeddedEntry>>>, Any?> {
    private var pendingByKey: Any? = null
    private var label = 0

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        val collector = AllPendingCollector(2, completion)
        collector.pendingByKey = value
        return collector
    }

    override fun invoke(
        map: Map<String, List<EmbeddedEntry>>,
        completion: CoroutineContinuation<PendingState<List<EmbeddedEntry>>>
    ): Any? {
        return (create(map, completion) as AllPendingCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultChecks.throwOnFailure(result)
        @Suppress("UNCHECKED_CAST")
        val list = (pendingByKey as Map<String, List<EmbeddedEntry>>).values.flatten()
        return PendingStateList(list)
    }
}
