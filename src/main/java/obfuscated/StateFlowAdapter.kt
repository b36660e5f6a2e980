/*
 * Exposes a MutableStateFlow as a flow state: collect and getValue pass straight to it. Fusing
 * returns the adapter itself when the requested buffering would add nothing.
 */
package obfuscated

internal class StateFlowAdapter<T>(
    val stateFlow: MutableStateFlow<T>,
    val `$shared`: TaskJob
) : FlowState<T>, GenericSource<T>, FusibleSource<T> {
    public override suspend fun collect(collector: ValueSink<T>): Any? {
        return stateFlow.collect(collector)
    }

    public override fun getValue(): T = stateFlow.getValue()

    public override fun fuse(
        context: CoroutineScope2,
        capacity: Int,
        onBufferOverflow: OverflowMode
    ): Emitter<T> {
        // Example: capacity 0, 1 or -2 with DROP_OLDEST returns this, while capacity 64, or any
        // other overflow mode, goes through FlowUtils.fuseOrWrap.
        return if ((capacity >= 0 && capacity <= 1
                    || capacity == -2) && onBufferOverflow == OverflowMode.DROP_OLDEST
        ) this else FlowUtils.fuseOrWrap(this, context, capacity, onBufferOverflow)
    }
}
