package obfuscated

/** A flow that conditionally collects another flow. */
@GeneratedMarker
class ConditionalFlowCollector : Emitter<Any> {
    /**
     * The flag is set true right before the check, so collect always throws NullPointerException.
     */
    override suspend fun collect(collector: ValueSink<Any>) {
        val condition = ReporterHolder.Wrapper().apply { element = true }

        // Collect the flow if condition is true
        if (condition.element) {
            throw NullPointerException()
        }
    }
}
