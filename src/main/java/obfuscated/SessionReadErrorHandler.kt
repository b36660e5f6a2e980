/*
 * Error handler for a preferences flow. It logs the read error under the FirebaseSessionsRepo tag
 * and emits fallback preferences in place of the failed data, so the collector still receives a
 * value.
 */
package obfuscated

import android.util.Log

internal class SessionReadErrorHandler(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion),
    Function3<FlowCollector<in Preferences>, Throwable, Continuation<in Unit>, Any?> {

    private var flow: FlowCollector<in Preferences>? = null
    private var error: Throwable? = null
    var label: Int = 0

    override fun invoke(p1: FlowCollector<in Preferences>, p2: Throwable, p3: Continuation<in Unit>): Any? {
        // Each call creates a new handler that holds the collector and the error, then starts it
        // at label 0.
        val handler = SessionReadErrorHandler(3, p3 as Continuation<Any?>)
        handler.flow = p1
        handler.error = p2
        return handler.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            throwOnFailure(result)
        } else {
            throwOnFailure(result)
            val collector = flow!!
            Log.e("FirebaseSessionsRepo", "Error reading stored session data.", error)
            // Falls back to an empty, frozen set of preferences.
            val preferences = MutablePreferences(true, 1)
            // The collector reference is dropped before emitting. Label 1 only checks the emit
            // result when resumed.
            flow = null
            this.label = 1
            if (collector.emit(preferences, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
