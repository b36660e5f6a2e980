/*
 * Passes non-null events on to the parent sink and silently drops null ones.
 */
package obfuscated

@GeneratedMarker
class NonNullFilter<T>(val parent: ValueSink) : ValueSink {
    override suspend fun send(event: RouteConstants?) {
        if (event != null) {
            parent.send(event)
        }
    }
}
