package obfuscated

/**
 * Emitter singleton whose collect returns at once and sends nothing to the collector.
 */
internal object NoOpFlowCollector : Emitter {
    @Suppress("USELESS_CAST")
    override suspend fun collect(collector: ValueCollector) = Unit as Unit
}
