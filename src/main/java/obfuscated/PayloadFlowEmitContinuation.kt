/*
 * Holds the suspended state of outer.emit. On resume it stores the result, sets the sign bit of
 * label, and re-enters emit with a null value and itself as the continuation.
 */
package obfuscated

@CoroutineDebugMetadata(
    c = "com.urbanairship.remotedata.RemoteData\$payloadFlow\$\$inlined\$map\$1\$2",
    f = "RemoteData.kt",
    l = [224, 223],
    m = "emit"
)
@GeneratedMarker
class PayloadFlowEmitContinuation(
    private val outer: PayloadFlowMapper, completion: ContinuationHandle<*>?
) : ContinuationImplBase(completion) {
    @JvmField var savedState: Any? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return outer.emit(null, this)
    }
}
