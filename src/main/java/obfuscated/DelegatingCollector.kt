/*
 * Collects from delegate through a WrappedCollector built around the given collector, and returns
 * whatever delegate.collect returns.
 */
package obfuscated

@GeneratedMarker
class DelegatingCollector(
    @JvmField val delegate: Emitter<PermissionResult>
) : Emitter<PermissionResult> {
    override suspend fun collect(collector: ValueSink<PermissionResult>): Any {
        val wrapped = WrappedCollector(collector)
        val result = delegate.collect(wrapped)
        return result
    }
}
