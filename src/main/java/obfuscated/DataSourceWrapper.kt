/*
 * Adapts a FlowHolder to the DataSource interface by passing both collect and data straight
 * through to it, adding no behavior of its own.
 */
package obfuscated

class DataSourceWrapper(
    private val source: FlowHolder<DataItem>
) : DataSource<DataItem> {
    override suspend fun collect(block: suspend (DataItem) -> DataItem): DataItem {
        return source.collect { block(it) }
    }
    override val data: DerivedFlow<DataItem>
        get() = source.data
}
