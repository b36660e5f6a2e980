/*
 * Flow of strings that collects its upstream through a ForwardingSink wrapped around the
 * downstream collector.
 */
package obfuscated

@TypeMarker
class MappedStringFlow(
    val upstream: ValueFlow<Any?>
) : ValueFlow<String> {

    override fun collect(collector: ValueSink<String>, continuation: Continuation<in Unit>): Any? {
        val forwarding = ForwardingSink(collector)
        val outcome = upstream.collect(forwarding, continuation)
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        // The suspension marker is passed through so the caller suspends; any other outcome is
        // reported as Unit.
        return if (outcome == suspended) {
            outcome
        } else Unit
    }

}
