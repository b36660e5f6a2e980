/*
 * Saves state for a suspended ExecutionWindowProcessor.process call; resuming stores the result,
 * sets label's top bit and re-enters process with itself as continuation.
 */
package obfuscated

@CoroutineDebugInfo(c = "com.urbanairship.automation.ExecutionWindowProcessor", f = "ExecutionWindowProcessor.kt", l = [84], m = "process")
internal class ProcessContinuation(private val outer: ExecutionWindowProcessor, completion: ContinuationImpl?): ContinuationImpl(completion) {
    var firstArg: Any? = null

    var result: Any? = null

    var secondArg: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return outer.process(null, this)
    }
}
