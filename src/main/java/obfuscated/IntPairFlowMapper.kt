package obfuscated

/**
 * Stream wrapper that maps values from the upstream stream.
 */
private class IntPairFlowMapper(
    private val upstream: ValueStream<*>,
) : ValueStream<GradientStop<Int, Int>> {
    override suspend fun collect(collector: ValueSink<GradientStop<Int, Int>>) {
        // Each collect wraps the downstream collector in a fresh mapping sink.
        upstream.collect(IntPairMappingSink(collector))
    }
}
