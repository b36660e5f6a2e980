package obfuscated

@TypeMarker
class IntegerFlowCollector : ValueFlow<Int> {
    override suspend fun collect(collector: ValueSink<Int>) {
        // The source values are always null, so collecting fails right away.
        val values: Iterable<Int>? = null
        // The non-null assertion throws before anything is emitted.
        for (e in values!!) {
            collector.emit(e)
        }
    }
}
