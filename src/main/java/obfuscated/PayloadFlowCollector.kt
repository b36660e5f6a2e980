/*
 * A flow body that calls remoteData.j with the stored types and emits that one result to the
 * downstream collector. The collector is kept in L$0 across the first suspension and cleared
 * before the emit.
 */
package obfuscated

@DebugMetadata(c = "com.urbanairship.remotedata.RemoteData\$payloadFlow\$3", f = "RemoteData.kt", l = [311, 311], m = "invokeSuspend")
internal class PayloadFlowCollector(
    remoteData: RemoteData,
    types: List<String>,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), Function2<FlowCollector<in List<RemoteDataPayload>>, Continuation<in Unit>, Any?> {
    private var `L$0`: Any? = null

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal val remoteData: RemoteData = remoteData

    @JvmField
    internal val types: List<String> = types

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> {
        val collector = PayloadFlowCollector(remoteData, types, continuation)
        // The collector passed in as value is stored here, because invokeSuspend reads it from
        // L$0.
        collector.`L$0` = value
        return collector
    }

    override fun invoke(flowCollector: FlowCollector<in List<RemoteDataPayload>>, continuation: Continuation<in Unit>): Any? {
        return (create(flowCollector, continuation) as PayloadFlowCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        val collector: FlowCollector<Any?>
        // Label 0 starts the call, label 1 resumes with its result, label 2 finishes after the
        // emit, and any other label is an illegal resume.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultKt.throwOnFailure(outcome)
                return Unit
            }
            collector = `L$0` as FlowCollector<Any?>
            ResultKt.throwOnFailure(outcome)
        } else {
            ResultKt.throwOnFailure(outcome)
            collector = `L$0` as FlowCollector<Any?>
            // Storing the collector back keeps it in the frame if remoteData.j suspends.
            `L$0` = collector
            this.label = 1
            outcome = remoteData.j(types, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // Cleared before emitting, so the frame no longer holds the collector while emit runs or
        // suspends.
        `L$0` = null
        this.label = 2
        // label is already 2, so a suspended emit resumes straight into returning Unit.
        if (collector.emit(outcome, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
