/*
 * Runs a suspend block with its receiver directly on the caller's thread, inside an entered
 * context that is restored afterwards.
 */
package obfuscated

@AnnotationD
object UndispatchedRunner {

    @JvmStatic
    fun <T> runUndispatched(
        scope: ExecutionContext,
        receiver: T,
        context: Any?,
        block: ((T, Continuation<Any?>) -> Any?)?,
        completion: Continuation<Any?>
    ): Any? {
        val newContext = ContextHelper.enter(scope, context)
        try {
            val wrapper = ContinuationWrapper(completion, scope)
            return if (block == null) {
                SuspendingHelper.invokeWrapped(block, receiver, wrapper)
            } else {
                block(receiver, wrapper)
            }
        } finally {
            // Runs on a normal return, on a suspension return and on a throw alike.
            ContextHelper.restore(scope, newContext)
        }
    }
}
