/*
 * Reports each exception to handler along with coroutineState, then forwards it to the handler
 * stored under the same key in the outer context, rethrowing it when the outer context has none.
 */
package obfuscated

@GeneratedMarker
class CoroutineExceptionDelegate(
    key: CoroutineErrorHandler.Key,
    @JvmField val handler: ErrorReporter,
    @JvmField val coroutineState: ScopeContexts
) : ContextElementBase(key), CoroutineErrorHandler {
    override fun handleException(exception: Throwable, context: ContextHandle) {
        handler.report(coroutineState, exception)
        val key = CoroutineErrorHandler.KEY
        coroutineState.innerContext.get(key)
        val parentHandler = coroutineState.outerContext.get(key) as CoroutineErrorHandler?
            ?: throw exception
        parentHandler.handleException(exception, context)
    }
}
