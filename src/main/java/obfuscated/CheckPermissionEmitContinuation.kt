/*
 * Holds the suspended state of host.emit; resuming stores the result and calls emit again with
 * itself.
 */
package obfuscated

import kotlin.coroutines.Continuation

@AnnotationD
class CheckPermissionEmitContinuation(
    private val host: PermissionFlowCollector,
    completion: Continuation<Unit>?
) :
    ContinuationImpl(completion as Continuation<Any>?) {
    var value: Any? = null
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the highest bit of label and keeps the lower bits as they were.
        label = label or Int.MIN_VALUE
        return this@CheckPermissionEmitContinuation.host.emit(null,
            this as Continuation<Unit>)
    }
}
