/*
 * Collects the wrapped flow through a MappingCollector placed around the downstream collector; the
 * wrapped flow must be a FlowCollectorBase or the cast throws.
 */
package obfuscated

class FlowCollectorWrapper(
    val wrap: Flow<BitmapImage>
) : Flow<BitmapImage> {

    override suspend fun collect(v: FlowCollector<BitmapImage>) {
        val flowCollector = MappingCollector(v)
        (this.wrap as FlowCollectorBase).collect(flowCollector)
    }
}
