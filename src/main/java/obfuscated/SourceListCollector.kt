package obfuscated

/** Collects the source into the given sink through an adapter. */
class SourceListCollector(val source: FlowState) : ValueSource<List<SourceItem>> {
    override suspend fun collect(collector: ValueSink<List<SourceItem>>) {
        // The adapter wraps the sink, and items reach it through the adapter.
        source.collect(ValueSinkAdapter(collector))
    }
}
