/*
 * Continuation for SuspendingCollector.emit: resuming stores the result, sets label's top bit and
 * calls emit again with a null value.
 */
package obfuscated

@AnnotationD
public class FilterMapEmitContinuation(private val outer: SuspendingCollector, completion: SuspendContinuation<Any?>?
) : BaseContinuation(completion) {
    var savedValue: Any? = null
    public var result: Any? = null
    public var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return outer.emit(null, this)
    }
}
