package obfuscated

import kotlin.coroutines.Continuation

class DataStoreMapCollector(
    private val outer: DataStoreFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationFrame(completion) {

    // Local value saved across a suspension point.
    @JvmField
    var spilledValue: Any? = null

    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    /**
     * Re-enters emit with this frame so it can resume from the saved label and result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks a resumed call.
        label = label or Int.MIN_VALUE
        return outer.emit(null, this)
    }
}
