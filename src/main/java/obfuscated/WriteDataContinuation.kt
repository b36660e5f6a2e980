/*
 * Holds the paused state of SingleProcessDataStore's suspending writeData call: five saved values,
 * a step label and the latest result. When resumed, it stores the result and calls writeData again
 * with a null first argument, passing itself so the write continues where it stopped.
 */
package obfuscated

@DebugMetadata(
    c = "androidx.datastore.core.SingleProcessDataStore",
    f = "SingleProcessDataStore.kt",
    l = [426],
    m = "writeData\$datastore_core",
)
internal class WriteDataContinuation(
    @JvmField val `this$0`: SingleProcessDataStore<Any?>,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var `L$2`: Any? = null
    @JvmField var `L$3`: Any? = null
    @JvmField var `L$4`: Any? = null
    @JvmField var label = 0
    @JvmField var result: Any? = null

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption, while the lower bits keep the step index
        // that writeData continues from.
        this.label = label or Int.MIN_VALUE
        return `this$0`.`writeData$datastore_core`(null, this)
    }
}
